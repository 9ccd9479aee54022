/*
 * Binding for one health-option list item that exposes no views; it only passes the root to the
 * data-binding base class.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout item_health_option (root tag "layout/item_health_option_0"). */
public class ItemHealthOptionBinding extends ViewDataBinding {

    public ItemHealthOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
