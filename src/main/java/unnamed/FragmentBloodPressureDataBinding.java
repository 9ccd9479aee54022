package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_blood_pressure_data (root tag "layout/fragment_blood_pressure_data_0"). */
public class FragmentBloodPressureDataBinding extends ViewDataBinding {

    public FragmentBloodPressureDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentBloodPressureDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_blood_pressure_data, parent, attachToParent);
    }
}
