package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_calendar_dialog (root tag "layout/fragment_calendar_dialog_0"). */
public class FragmentCalendarDialogBinding extends ViewDataBinding {

    public FragmentCalendarDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentCalendarDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_calendar_dialog, parent, attachToParent);
    }
}
