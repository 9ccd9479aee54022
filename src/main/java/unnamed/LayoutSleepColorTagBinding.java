/*
 * Data binding for one sleep-stage legend entry with its colour, name and time views. There is no
 * inflate here, so callers obtain it through the library or by passing an inflated root to the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout layout_sleep_color_tag (root tag "layout/layout_sleep_color_tag_0"): one stage's colour, name and time. */
public class LayoutSleepColorTagBinding extends ViewDataBinding {

    public final View colorView;
    public final TextView nameText;
    public final TextView timeText;

    public LayoutSleepColorTagBinding(DataBindingComponent component, View root) {
        super(component, root);
        colorView = root.findViewById(R.id.color_view);
        nameText = root.findViewById(R.id.name_text);
        timeText = root.findViewById(R.id.time_text);
    }
}
