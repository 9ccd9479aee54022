/*
 * Binding with no view fields; it only hands the component and root of fragment_language_set to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout fragment_language_set (root tag "layout/fragment_language_set_0"). */
public class FragmentLanguageSetBinding extends ViewDataBinding {

    public FragmentLanguageSetBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
