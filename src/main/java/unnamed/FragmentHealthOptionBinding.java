/*
 * Data binding that exposes no views; the constructor only passes the component and root on to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout fragment_health_option (root tag "layout/fragment_health_option_0"). */
public class FragmentHealthOptionBinding extends ViewDataBinding {

    public FragmentHealthOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
