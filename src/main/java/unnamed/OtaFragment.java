/*
 * Shows which watch upgrade was requested and its file as one formatted text on the shared
 * fragment_home_page layout, reading both from the fragment's arguments.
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
 * The watch upgrade page, opened in ContentActivity with "ota_flag" (1 firmware, 2 resources)
 * and "ota_file_path" (the file, may be null): shows which upgrade and which file.
 */
public class OtaFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // requireArguments throws if the fragment was opened without arguments.
        Bundle args = requireArguments();
        // A missing ota_flag reads as 0 and, like any value but 1, picks the resource text. A null
        // path is replaced by the no-file string before formatting.
        String file = args.getString("ota_file_path");
        ((TextView) view.findViewById(R.id.page_text)).setText(getString(
                args.getInt("ota_flag") == 1 ? R.string.ota_firmware : R.string.ota_resource,
                file != null ? file : getString(R.string.ota_no_file)));
        return view;
    }
}
