package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_sport_permission (root tag "layout/fragment_sport_permission_0"). */
public class FragmentSportPermissionBinding extends ViewDataBinding {

    public FragmentSportPermissionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentSportPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sport_permission, parent, attachToParent);
    }
}
