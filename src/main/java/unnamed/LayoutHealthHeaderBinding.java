/*
 * Builds and wraps the health list's header, where the step, distance and calorie rings sit with
 * their values and entry rows. inflate creates the layout detached and optionally adds it to the
 * parent. The constructor then finds every view once, so callers reach them through fields instead
 * of repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.widget.StepCircleProgress;

/** View binding of layout layout_health_header, the header of the health tab's list. */
public final class LayoutHealthHeaderBinding {

    private final View rootView;
    public final TextView healthSettingEntry;
    public final LinearLayout stepProgressLayout;
    public final StepCircleProgress stepProgress;
    public final StepCircleProgress distanceProgress;
    public final StepCircleProgress calorieProgress;
    public final TextView stepValueText;
    public final LinearLayout distanceEntry;
    public final TextView distanceValueText;
    public final TextView distanceUnitText;
    public final LinearLayout climbingEntry;
    public final TextView climbingUnitText;
    public final LinearLayout calorieEntry;
    public final TextView calorieValueText;
    public final TextView calorieLabel;

    /**
     * Each lookup searches the whole tree under root and takes the first view with that id. An id
     * absent from the layout leaves its field null, which callers must allow for.
     */
    private LayoutHealthHeaderBinding(View root) {
        rootView = root;
        healthSettingEntry = root.findViewById(R.id.health_setting_entry);
        stepProgressLayout = root.findViewById(R.id.step_progress_layout);
        stepProgress = root.findViewById(R.id.step_progress);
        distanceProgress = root.findViewById(R.id.distance_progress);
        calorieProgress = root.findViewById(R.id.calorie_progress);
        stepValueText = root.findViewById(R.id.step_value_text);
        distanceEntry = root.findViewById(R.id.distance_entry);
        distanceValueText = root.findViewById(R.id.distance_value_text);
        distanceUnitText = root.findViewById(R.id.distance_unit_text);
        climbingEntry = root.findViewById(R.id.climbing_entry);
        climbingUnitText = root.findViewById(R.id.climbing_unit_text);
        calorieEntry = root.findViewById(R.id.calorie_entry);
        calorieValueText = root.findViewById(R.id.calorie_value_text);
        calorieLabel = root.findViewById(R.id.calorie_label);
    }

    public View getRoot() {
        return rootView;
    }

    public static LayoutHealthHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching gives the root layout params from it. The manual
        // addView then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_health_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutHealthHeaderBinding(root);
    }
}
