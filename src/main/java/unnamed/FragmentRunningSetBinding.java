/*
 * Binding with no view fields; it only hands the component and root of fragment_running_set to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout fragment_running_set (root tag "layout/fragment_running_set_0"). */
public class FragmentRunningSetBinding extends ViewDataBinding {

    public FragmentRunningSetBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
