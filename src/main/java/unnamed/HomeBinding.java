/*
 * Holds the home activity's views. inflate builds the home layout with no parent and looks its
 * views up once, and the included title bar is bound through its own nested binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.xbhFit.R;

/** View binding of layout home (HomeActivity). */
public final class HomeBinding {

    private final View rootView;
    public final LinearLayout rootLayout;
    public final LayoutHomeTitleBarBinding titleBar;
    public final TextView subTitleText;
    public final ViewPager2 viewPager;
    public final RadioGroup tabGroup;

    private HomeBinding(View root) {
        rootView = root;
        rootLayout = root.findViewById(R.id.root_layout);
        titleBar = LayoutHomeTitleBarBinding.bind(root.findViewById(R.id.title_bar));
        subTitleText = root.findViewById(R.id.sub_title_text);
        viewPager = root.findViewById(R.id.view_pager);
        tabGroup = root.findViewById(R.id.tab_group);
    }

    public View getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not applied at inflation. Whoever
        // installs the view, such as setContentView, supplies its layout params.
        return new HomeBinding(inflater.inflate(R.layout.home, null, false));
    }
}
