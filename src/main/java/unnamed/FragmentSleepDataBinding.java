/*
 * Binds the sleep data layout: a frame that holds the chart, the left and total time texts, and
 * three color tag bindings for awake, light and deep sleep.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_sleep_data (root tag "layout/fragment_sleep_data_0"). */
public class FragmentSleepDataBinding extends ViewDataBinding {

    public final FrameLayout chartContainer;
    public final TextView leftTime;
    public final TextView totalTime;
    public final LayoutSleepColorTagBinding awakeTag;
    public final LayoutSleepColorTagBinding lightTag;
    public final LayoutSleepColorTagBinding deepTag;

    public FragmentSleepDataBinding(DataBindingComponent component, View root) {
        super(component, root);
        chartContainer = root.findViewById(R.id.chart_container);
        leftTime = root.findViewById(R.id.left_time);
        totalTime = root.findViewById(R.id.total_time);
        // Each tag is an included layout, so DataBindingUtil.bind gives its own
        // LayoutSleepColorTagBinding for the view with that id; all three share one layout type.
        awakeTag = DataBindingUtil.bind(root.findViewById(R.id.awake_tag));
        lightTag = DataBindingUtil.bind(root.findViewById(R.id.light_tag));
        deepTag = DataBindingUtil.bind(root.findViewById(R.id.deep_tag));
    }

    /**
     * attachToParent decides whether the inflated root is added to parent.
     */
    public static FragmentSleepDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sleep_data, parent, attachToParent);
    }
}
