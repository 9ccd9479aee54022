// Stand-in for androidx.databinding.ViewDataBinding of the data binding runtime: the base of the data
// binding classes, holding the inflated root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        // The component is ignored here; the library keeps it.
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
