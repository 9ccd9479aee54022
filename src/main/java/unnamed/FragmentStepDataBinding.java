/*
 * Gives typed access to the step-data fragment's views. The constructor looks each one up once
 * under the inflated root, and inflate has the data-binding library build the layout and its
 * binding in one call.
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

/** Data binding of layout fragment_step_data (root tag "layout/fragment_step_data_0"). */
public class FragmentStepDataBinding extends ViewDataBinding {

    public final TextView chartLegendText;
    public final TextView dateText;
    public final CustomBarChart barChart;
    public final TextView analysisText;

    /**
     * Each field holds the first view under root with that id, or null if the layout has none. The
     * lookups run only here, so views swapped in later are not seen.
     */
    public FragmentStepDataBinding(DataBindingComponent component, View root) {
        super(component, root);
        dateText = root.findViewById(R.id.date_text);
        barChart = root.findViewById(R.id.bar_chart);
        analysisText = root.findViewById(R.id.analysis_text);
        chartLegendText = root.findViewById(R.id.chart_legend_text);
    }

    public static FragmentStepDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_step_data, parent, attachToParent);
    }
}
