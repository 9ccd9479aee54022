/*
 * Builds and wraps the health list's footer. inflate creates the layout, and this binding finds
 * its edit-card button and disconnected hint once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.xbhFit.R;

/** View binding of layout layout_health_foot_view, the footer of the health tab's list. */
public final class LayoutHealthFootViewBinding {

    private final View rootView;
    public final Button editCardButton;
    public final TextView disconnectedHint;

    private LayoutHealthFootViewBinding(View root) {
        rootView = root;
        editCardButton = root.findViewById(R.id.edit_card_button);
        disconnectedHint = root.findViewById(R.id.disconnected_hint);
    }

    public View getRoot() {
        return rootView;
    }

    public static LayoutHealthFootViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The root is added to it by hand when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_health_foot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutHealthFootViewBinding(root);
    }
}
