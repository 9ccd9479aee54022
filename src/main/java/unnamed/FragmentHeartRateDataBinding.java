package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_heart_rate_data (root tag "layout/fragment_heart_rate_data_0"). */
public class FragmentHeartRateDataBinding extends ViewDataBinding {

    public FragmentHeartRateDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentHeartRateDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_heart_rate_data, parent, attachToParent);
    }
}
