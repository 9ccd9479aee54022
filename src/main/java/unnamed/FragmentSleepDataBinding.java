package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_sleep_data (root tag "layout/fragment_sleep_data_0"). */
public class FragmentSleepDataBinding extends ViewDataBinding {

    public FragmentSleepDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentSleepDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sleep_data, parent, attachToParent);
    }
}
