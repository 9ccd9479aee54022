package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_health_option (root tag "layout/fragment_health_option_0"). */
public class FragmentHealthOptionBinding extends ViewDataBinding {

    public FragmentHealthOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentHealthOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_health_option, parent, attachToParent);
    }
}
