/*
 * Binding for one sport-permission list item that exposes no views; it only passes the root to the
 * data-binding base class.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout item_sport_permission (root tag "layout/item_sport_permission_0"). */
public class ItemSportPermissionBinding extends ViewDataBinding {

    public ItemSportPermissionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
