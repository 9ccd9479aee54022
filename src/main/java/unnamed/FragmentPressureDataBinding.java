/*
 * Binding with no view fields; it only hands the component and root of fragment_pressure_data to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout fragment_pressure_data (root tag "layout/fragment_pressure_data_0"). */
public class FragmentPressureDataBinding extends ViewDataBinding {

    public FragmentPressureDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
