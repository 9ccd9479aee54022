/*
 * Binding for the weight-settings layout that exposes no views; it only hands the root to the
 * data-binding base class.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout fragment_weight_setting (root tag "layout/fragment_weight_setting_0"). */
public class FragmentWeightSettingBinding extends ViewDataBinding {

    public FragmentWeightSettingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
