/*
 * Binding for one calendar cell. inflate has the data-binding library build item_calendar, and the
 * constructor finds the day text under the cell's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout item_calendar (root tag "layout/item_calendar_0"). */
public class ItemCalendarBinding extends ViewDataBinding {

    public final TextView dayText;

    /**
     * Runs once per inflated cell; a layout without day_text leaves the field null.
     */
    public ItemCalendarBinding(DataBindingComponent component, View root) {
        super(component, root);
        dayText = root.findViewById(R.id.day_text);
    }

    public static ItemCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_calendar, parent, attachToParent);
    }
}
