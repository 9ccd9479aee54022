package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_bloodsugar_data (root tag "layout/fragment_bloodsugar_data_0"). */
public class FragmentBloodsugarDataBinding extends ViewDataBinding {

    public FragmentBloodsugarDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentBloodsugarDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bloodsugar_data, parent, attachToParent);
    }
}
