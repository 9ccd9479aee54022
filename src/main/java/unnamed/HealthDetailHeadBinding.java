/*
 * Wraps a health detail screen's header. inflate builds the layout and looks up its container and
 * pager, and the included head bar is bound through its own nested binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.android.xbhFit.R;

/** View binding of layout health_detail_head: the detail screens' header above their pages. */
public final class HealthDetailHeadBinding {

    private final View rootView;
    public final LinearLayout healthDetailLayout;
    public final LayoutHealthDetailHeadBinding layoutHealthDetailHead;
    public final ViewPager2 viewPager;

    private HealthDetailHeadBinding(View root) {
        rootView = root;
        healthDetailLayout = root.findViewById(R.id.health_detail_layout);
        layoutHealthDetailHead = LayoutHealthDetailHeadBinding.bind(root.findViewById(R.id.layout_health_detail_head));
        viewPager = root.findViewById(R.id.view_pager);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Inflating with the parent but without attaching lets the root take layout params from the
     * parent. It is then added by hand only when asked, so attachToParent true needs a non-null
     * parent.
     */
    public static HealthDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.health_detail_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HealthDetailHeadBinding(root);
    }
}
