/*
 * Robolectric test for the upgrade-file lookup in DeviceInfoFormatter. It expects null for an
 * empty folder or a missing one. Once files exist, it expects the path of the first matching file
 * by name, found by its suffix.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoFormatterTest {
    @Test
    public void findsTheFirstUpgradeFileOfAKind() throws Exception {
        String dir = DeviceInfoFormatter.getDirectory(RuntimeEnvironment.getApplication(), "upgrade");
        // The directory returned by getDirectory must already exist, or createNewFile below would
        // throw IOException. While it is still empty, the lookup returns null.
        assertNull(DeviceInfoFormatter.getFilePathWithSuffix(dir, ".ufw"));
        assertNull(DeviceInfoFormatter.getFilePathWithSuffix(dir + "/missing", ".ufw"));

        new File(dir, "res.zip").createNewFile();
        new File(dir, "b.ufw").createNewFile();
        new File(dir, "a.ufw").createNewFile();

        // Of b.ufw and a.ufw, a.ufw is expected even though it was created last. The .zip file
        // never matches the .ufw lookup.
        assertEquals(new File(dir, "a.ufw").getPath(), DeviceInfoFormatter.getFilePathWithSuffix(dir, ".ufw"));
        assertEquals(new File(dir, "res.zip").getPath(), DeviceInfoFormatter.getFilePathWithSuffix(dir, ".zip"));
    }
}
