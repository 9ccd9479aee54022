package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_weight_setting (root tag "layout/fragment_weight_setting_0"). */
public class FragmentWeightSettingBinding extends ViewDataBinding {

    public FragmentWeightSettingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentWeightSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_weight_setting, parent, attachToParent);
    }
}
