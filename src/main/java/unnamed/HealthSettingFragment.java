/*
 * Shows the health settings page as a single text on the shared fragment_home_page layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.xbhFit.R;

/**
 * The health settings page, opened in ContentActivity from the health tab's header.
 */
public class HealthSettingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container supplies layout params only. The fragment manager attaches the returned
        // view itself, and attaching it here as well would give the view two parents.
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ((TextView) view.findViewById(R.id.page_text)).setText(R.string.page_health_setting);
        return view;
    }
}
