package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_blood_oxygen_data (root tag "layout/fragment_blood_oxygen_data_0"). */
public class FragmentBloodOxygenDataBinding extends ViewDataBinding {

    public FragmentBloodOxygenDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentBloodOxygenDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_blood_oxygen_data, parent, attachToParent);
    }
}
