package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout fragment_language_set (root tag "layout/fragment_language_set_0"). */
public class FragmentLanguageSetBinding extends ViewDataBinding {

    public FragmentLanguageSetBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentLanguageSetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_language_set, parent, attachToParent);
    }
}
