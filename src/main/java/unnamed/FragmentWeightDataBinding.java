/*
 * Gives typed access to the weight-data fragment's date and value texts and bar chart. The
 * constructor finds them once under the root, and inflate has the data-binding library create
 * layout and binding together.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.step.charts.CustomBarChart;

/** Data binding of layout fragment_weight_data (root tag "layout/fragment_weight_data_0"). */
public class FragmentWeightDataBinding extends ViewDataBinding {

    public final TextView dateText;
    public final TextView valueText;
    public final CustomBarChart barChart;

    /**
     * Lookups run once here; a view id missing from the layout leaves its field null rather than
     * failing.
     */
    public FragmentWeightDataBinding(DataBindingComponent component, View root) {
        super(component, root);
        dateText = root.findViewById(R.id.date_text);
        valueText = root.findViewById(R.id.value_text);
        barChart = root.findViewById(R.id.bar_chart);
    }

    public static FragmentWeightDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_weight_data, parent, attachToParent);
    }
}
