/*
 * Binding for one heart-rate analysis list item that exposes no views; it only passes the root to
 * the data-binding base class.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout item_heart_rate_analysis (root tag "layout/item_heart_rate_analysis_0"). */
public class ItemHeartRateAnalysisBinding extends ViewDataBinding {

    public ItemHeartRateAnalysisBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
