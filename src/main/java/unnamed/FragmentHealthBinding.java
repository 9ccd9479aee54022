/*
 * Plain view binding without the data-binding library: inflate creates the fragment_health view,
 * and this class keeps it along with its refresh layout and health list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xbhFit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of layout fragment_health (HealthFragment). */
public final class FragmentHealthBinding {

    private final View rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView healthRecyclerView;

    private FragmentHealthBinding(View root) {
        rootView = root;
        refreshLayout = root.findViewById(R.id.refresh_layout);
        healthRecyclerView = root.findViewById(R.id.health_recycler_view);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentHealthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards means the root itself is kept, not the
        // parent. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_health, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHealthBinding(root);
    }
}
