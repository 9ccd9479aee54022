package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_pressure_data (root tag "layout/fragment_pressure_data_0"). */
public class FragmentPressureDataBinding extends ViewDataBinding {

    public FragmentPressureDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentPressureDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pressure_data, parent, attachToParent);
    }
}
