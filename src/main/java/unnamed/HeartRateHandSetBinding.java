/*
 * Wraps an inflated manual heart-rate entry screen. bind finds its views once under the given
 * root, and the included title bar with back, title and finish is bound through a nested binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.widget.rulerview.FMRulerView;

/** View binding of layout fragment_heart_rate_hand_set (HeartRateHandSetFragment, manual input). */
public final class HeartRateHandSetBinding {

    private final View rootView;
    public final LayoutTitleBarBinding titleBar;
    public final TextView valueText;
    public final FMRulerView rulerView;
    public final TextView dateText;
    public final TextView timeText;
    public final Button confirmButton;

    private HeartRateHandSetBinding(View root) {
        rootView = root;
        // Needs the title_bar include in the layout: a missing one hands null to the nested bind,
        // which fails on its first lookup. The nested binding keeps no root of its own.
        titleBar = LayoutTitleBarBinding.bind(root.findViewById(R.id.title_bar));
        valueText = root.findViewById(R.id.value_text);
        rulerView = root.findViewById(R.id.ruler_view);
        dateText = root.findViewById(R.id.date_text);
        timeText = root.findViewById(R.id.time_text);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static HeartRateHandSetBinding bind(View root) {
        return new HeartRateHandSetBinding(root);
    }
}
