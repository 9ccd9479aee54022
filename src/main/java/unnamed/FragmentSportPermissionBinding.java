/*
 * Binding with no view fields; it only hands the component and root of fragment_sport_permission
 * on to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout fragment_sport_permission (root tag "layout/fragment_sport_permission_0"). */
public class FragmentSportPermissionBinding extends ViewDataBinding {

    public FragmentSportPermissionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
