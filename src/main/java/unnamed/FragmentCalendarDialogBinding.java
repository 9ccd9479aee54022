/*
 * Exposes the previous and next month controls, the month title and the day list of the calendar
 * dialog layout. They are found by id once, when the binding is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_calendar_dialog (root tag "layout/fragment_calendar_dialog_0"). */
public class FragmentCalendarDialogBinding extends ViewDataBinding {

    public final TextView previousMonth;
    public final TextView monthText;
    public final TextView nextMonth;
    public final RecyclerView calendarList;

    /**
     * A view missing from the layout leaves its field null, since findViewById returns null for an
     * unknown id.
     */
    public FragmentCalendarDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        previousMonth = root.findViewById(R.id.previous_month);
        monthText = root.findViewById(R.id.month_text);
        nextMonth = root.findViewById(R.id.next_month);
        calendarList = root.findViewById(R.id.calendar_list);
    }

    /**
     * Inflation goes through DataBindingUtil, which returns the binding of
     * fragment_calendar_dialog as this type.
     */
    public static FragmentCalendarDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_calendar_dialog, parent, attachToParent);
    }
}
