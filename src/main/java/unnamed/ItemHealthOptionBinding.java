package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout item_health_option (root tag "layout/item_health_option_0"). */
public class ItemHealthOptionBinding extends ViewDataBinding {

    public ItemHealthOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ItemHealthOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_health_option, parent, attachToParent);
    }
}
