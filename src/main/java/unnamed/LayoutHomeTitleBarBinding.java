/*
 * Binds the title bar included in the home layout. bind looks up its toolbar, title groups and
 * status and menu views once under the include's root, and keeps that root for getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.xbhFit.R;

/** View binding of layout layout_home_title_bar, included in home as title_bar. */
public final class LayoutHomeTitleBarBinding {

    private final View rootView;
    public final Toolbar toolbar;
    public final LinearLayout pageTitleLayout;
    public final TextView pageTitleText;
    public final LinearLayout homeTitleLayout;
    public final ImageView avatarView;
    public final TextView nicknameText;
    public final TextView dateText;
    public final ImageView deviceStatusIcon;
    public final TextView moreButton;

    /**
     * root is the view the enclosing binding found as title_bar, and it must be non-null. A
     * missing inner id leaves only that field null.
     */
    private LayoutHomeTitleBarBinding(View root) {
        rootView = root;
        toolbar = root.findViewById(R.id.toolbar);
        pageTitleLayout = root.findViewById(R.id.page_title_layout);
        pageTitleText = root.findViewById(R.id.page_title_text);
        homeTitleLayout = root.findViewById(R.id.home_title_layout);
        avatarView = root.findViewById(R.id.avatar_view);
        nicknameText = root.findViewById(R.id.nickname_text);
        dateText = root.findViewById(R.id.date_text);
        deviceStatusIcon = root.findViewById(R.id.device_status_icon);
        moreButton = root.findViewById(R.id.more_button);
    }

    /**
     * Returns the include's root, not the whole home screen.
     */
    public View getRoot() {
        return rootView;
    }

    public static LayoutHomeTitleBarBinding bind(View root) {
        return new LayoutHomeTitleBarBinding(root);
    }
}
