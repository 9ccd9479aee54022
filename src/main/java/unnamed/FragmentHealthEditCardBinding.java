/*
 * Keeps the views of the health edit-card screen: the nested title bar binding and, for each of
 * eight health kinds, a card layout with its icon. bind wraps a view that already exists and never
 * inflates, so the caller supplies the fragment_health_edit_card root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.xbhFit.R;

/** View binding of layout fragment_health_edit_card (HealthEditCardFragment). */
public final class FragmentHealthEditCardBinding {

    private final View rootView;
    public final LayoutTitleBarBinding titleBar;
    public final LinearLayout sleepCard;
    public final ImageView sleepIcon;
    public final LinearLayout heartRateCard;
    public final ImageView heartRateIcon;
    public final LinearLayout bloodOxygenCard;
    public final ImageView bloodOxygenIcon;
    public final LinearLayout bloodPressureCard;
    public final ImageView bloodPressureIcon;
    public final LinearLayout weightCard;
    public final ImageView weightIcon;
    public final LinearLayout menstruationCard;
    public final ImageView menstruationIcon;
    public final LinearLayout temperatureCard;
    public final ImageView temperatureIcon;
    public final LinearLayout bloodSugarCard;
    public final ImageView bloodSugarIcon;

    private FragmentHealthEditCardBinding(View root) {
        rootView = root;
        // The title bar is an included layout, so it gets its own binding from the view with id
        // title_bar, and its fields are reached through titleBar.
        titleBar = LayoutTitleBarBinding.bind(root.findViewById(R.id.title_bar));
        // Cards and icons come in pairs by kind, so a new kind needs both ids in the layout and a
        // field pair here.
        sleepCard = root.findViewById(R.id.sleep_card);
        sleepIcon = root.findViewById(R.id.sleep_icon);
        heartRateCard = root.findViewById(R.id.heart_rate_card);
        heartRateIcon = root.findViewById(R.id.heart_rate_icon);
        bloodOxygenCard = root.findViewById(R.id.blood_oxygen_card);
        bloodOxygenIcon = root.findViewById(R.id.blood_oxygen_icon);
        bloodPressureCard = root.findViewById(R.id.blood_pressure_card);
        bloodPressureIcon = root.findViewById(R.id.blood_pressure_icon);
        weightCard = root.findViewById(R.id.weight_card);
        weightIcon = root.findViewById(R.id.weight_icon);
        menstruationCard = root.findViewById(R.id.menstruation_card);
        menstruationIcon = root.findViewById(R.id.menstruation_icon);
        temperatureCard = root.findViewById(R.id.temperature_card);
        temperatureIcon = root.findViewById(R.id.temperature_icon);
        bloodSugarCard = root.findViewById(R.id.blood_sugar_card);
        bloodSugarIcon = root.findViewById(R.id.blood_sugar_icon);
    }

    /**
     * Returns the same view that was passed to bind.
     */
    public View getRoot() {
        return rootView;
    }

    public static FragmentHealthEditCardBinding bind(View root) {
        return new FragmentHealthEditCardBinding(root);
    }
}
