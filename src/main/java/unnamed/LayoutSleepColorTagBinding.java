package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout layout_sleep_color_tag (root tag "layout/layout_sleep_color_tag_0"). */
public class LayoutSleepColorTagBinding extends ViewDataBinding {

    public LayoutSleepColorTagBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static LayoutSleepColorTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_sleep_color_tag, parent, attachToParent);
    }
}
