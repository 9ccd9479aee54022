package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_temperature_data (root tag "layout/fragment_temperature_data_0"). */
public class FragmentTemperatureDataBinding extends ViewDataBinding {

    public FragmentTemperatureDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentTemperatureDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_temperature_data, parent, attachToParent);
    }
}
