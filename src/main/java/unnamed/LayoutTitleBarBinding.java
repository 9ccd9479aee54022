/*
 * Binds the back, title and finish bar included in other layouts as title_bar, looking its three
 * views up once under the include's root without keeping the root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.android.xbhFit.R;

/** View binding of layout layout_title_bar (back, title, finish), included as title_bar. */
public final class LayoutTitleBarBinding {

    public final TextView backButton;
    public final TextView titleText;
    public final TextView finishButton;

    private LayoutTitleBarBinding(View root) {
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
        finishButton = root.findViewById(R.id.finish_button);
    }

    public static LayoutTitleBarBinding bind(View root) {
        return new LayoutTitleBarBinding(root);
    }
}
