/*
 * Holds the temperature-data fragment's views so callers reach them without repeated lookups. The
 * constructor finds them under the root, and inflate lets the data-binding library create the
 * layout and the binding together.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.blood_oxygen.chart.CandleStickChart;

/** Data binding of layout fragment_temperature_data (root tag "layout/fragment_temperature_data_0"). */
public class FragmentTemperatureDataBinding extends ViewDataBinding {

    public final TextView dateText;
    public final TextView valueText;
    public final CandleStickChart chart;
    public final Button manualInputButton;

    public FragmentTemperatureDataBinding(DataBindingComponent component, View root) {
        super(component, root);
        dateText = root.findViewById(R.id.date_text);
        valueText = root.findViewById(R.id.value_text);
        chart = root.findViewById(R.id.chart);
        manualInputButton = root.findViewById(R.id.manual_input_button);
    }

    /**
     * The library returns the binding its mapper registers for fragment_temperature_data. The
     * generic result is cast to this type, so a mismatched mapping fails at the call with a
     * ClassCastException.
     */
    public static FragmentTemperatureDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_temperature_data, parent, attachToParent);
    }
}
