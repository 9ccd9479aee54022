/*
 * Wraps an already inflated manual temperature-entry screen. bind looks its views up once under
 * the given root, and the included title bar gets its own nested binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.widget.rulerview.FMRulerView;

/** View binding of layout fragment_temperature_hand_set (TemperatureHandSetFragment, manual input). */
public final class FragmentTemperatureHandSetBinding {

    private final View rootView;
    public final LayoutBackTitleBarBinding titleBar;
    public final TextView tvTemperature;
    public final FMRulerView rulerView;
    public final TextView tvDate;
    public final TextView tvTime;
    public final Button btnSave;

    private FragmentTemperatureHandSetBinding(View root) {
        rootView = root;
        // The title_bar include must exist in the layout, because its view is handed straight to
        // the nested bind, whose own lookups need a non-null root.
        titleBar = LayoutBackTitleBarBinding.bind(root.findViewById(R.id.title_bar));
        tvTemperature = root.findViewById(R.id.tv_temperature);
        rulerView = root.findViewById(R.id.ruler_view);
        tvDate = root.findViewById(R.id.tv_date);
        tvTime = root.findViewById(R.id.tv_time);
        btnSave = root.findViewById(R.id.btn_save);
    }

    /**
     * Returns the same view that was given to bind.
     */
    public View getRoot() {
        return rootView;
    }

    public static FragmentTemperatureHandSetBinding bind(View root) {
        return new FragmentTemperatureHandSetBinding(root);
    }
}
