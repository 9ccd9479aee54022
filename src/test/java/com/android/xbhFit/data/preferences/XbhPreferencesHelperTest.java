/*
 * Stores two heart-rate records through the preferences helper and reads them back as a list, in
 * the order they were appended, then sets the moved flag. Both steps go through shared
 * preferences, so the first flag check relies on the test starting where the flag was never set.
 */
package com.android.xbhFit.data.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.xbhFit.data.entity.HealthEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XbhPreferencesHelperTest {

    @Test
    public void appendedRecordsAndMovedFlagsAreReadBack() {
        // Each value goes into the fifth byte and into the time, so the second record, 80, can be
        // told apart by both.
        for (int value : new int[]{72, 80}) {
            HealthEntity entity = HealthEntity.fromXbh(new byte[]{0, 0, 0, 0, (byte) value}, 3);
            entity.setTime(1_700_000_000_000L + value);
            XbhPreferencesHelper.putHealthList(entity);
        }
        List<HealthEntity> list = XbhPreferencesHelper.getDataList();
        assertEquals(2, list.size());
        assertEquals(1_700_000_000_080L, list.get(1).getTime());
        assertArrayEquals(new byte[]{0, 0, 0, 0, 80}, list.get(1).getData());

        assertFalse(XbhPreferencesHelper.isHeartrateMoved());
        XbhPreferencesHelper.setHeartrateMoved(true);
        assertTrue(XbhPreferencesHelper.isHeartrateMoved());
    }
}
