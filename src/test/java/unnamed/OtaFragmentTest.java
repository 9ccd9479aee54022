/*
 * Opens OtaFragment inside ContentActivity with a given upgrade flag and file path, and checks the
 * text its page shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtaFragmentTest {
    /**
     * fragment_tag names the fragment class, and fragment_bundle carries ota_flag and
     * ota_file_path; after setup, the page_text view is read.
     */
    private String shown(int flag, String file) {
        Bundle args = new Bundle();
        args.putInt("ota_flag", flag);
        args.putString("ota_file_path", file);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("fragment_tag", OtaFragment.class.getCanonicalName()).putExtra("fragment_bundle", args);
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.page_text)).getText().toString();
    }

    @Test
    public void showsTheUpgradeKindAndFile() {
        assertEquals("Firmware upgrade\n/upgrade/a.ufw", shown(1, "/upgrade/a.ufw"));
        // A null path shows the no-file message in place of the path.
        assertEquals("Resource update\nNo upgrade file found", shown(2, null));
    }
}
