/*
 * Binds the back-and-title bar included in other layouts. bind looks up its two views under the
 * include's root and keeps no reference to the root itself.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.android.xbhFit.R;

/** View binding of layout layout_back_title_bar (back, title), included as title_bar. */
public final class LayoutBackTitleBarBinding {

    public final TextView btnBack;
    public final TextView tvTitle;

    private LayoutBackTitleBarBinding(View root) {
        btnBack = root.findViewById(R.id.btn_back);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static LayoutBackTitleBarBinding bind(View root) {
        return new LayoutBackTitleBarBinding(root);
    }
}
