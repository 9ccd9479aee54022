package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_weight_data (root tag "layout/fragment_weight_data_0"). */
public class FragmentWeightDataBinding extends ViewDataBinding {

    public FragmentWeightDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentWeightDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_weight_data, parent, attachToParent);
    }
}
