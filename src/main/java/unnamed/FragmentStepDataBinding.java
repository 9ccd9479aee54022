package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_step_data (root tag "layout/fragment_step_data_0"). */
public class FragmentStepDataBinding extends ViewDataBinding {

    public final TextView chartLegendText;

    public FragmentStepDataBinding(DataBindingComponent component, View root) {
        super(component, root);
        chartLegendText = root.findViewById(R.id.chart_legend_text);
    }

    public static FragmentStepDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_step_data, parent, attachToParent);
    }
}
