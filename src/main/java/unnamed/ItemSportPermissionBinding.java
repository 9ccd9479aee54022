package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout item_sport_permission (root tag "layout/item_sport_permission_0"). */
public class ItemSportPermissionBinding extends ViewDataBinding {

    public ItemSportPermissionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ItemSportPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_sport_permission, parent, attachToParent);
    }
}
