/*
 * Holds the date text, value text and candle-stick chart of the blood sugar data layout. Each is
 * found once by id in the constructor, so callers read fields rather than search the view tree.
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
import com.android.xbhFit.ui.health.blood_oxygen.chart.CandleStickChart;

/** Data binding of layout fragment_bloodsugar_data (root tag "layout/fragment_bloodsugar_data_0"). */
public class FragmentBloodsugarDataBinding extends ViewDataBinding {

    public final TextView dateText;
    public final TextView valueText;
    public final CandleStickChart chart;

    public FragmentBloodsugarDataBinding(DataBindingComponent component, View root) {
        super(component, root);
        dateText = root.findViewById(R.id.date_text);
        valueText = root.findViewById(R.id.value_text);
        chart = root.findViewById(R.id.chart);
    }

    /**
     * DataBindingUtil inflates fragment_bloodsugar_data and returns its binding cast to this
     * class; attachToParent adds the root to parent.
     */
    public static FragmentBloodsugarDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bloodsugar_data, parent, attachToParent);
    }
}
