/*
 * Binds the header bar included in the health detail screens, looking up its back and calendar
 * buttons, title and period tabs once under the include's root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.android.xbhFit.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout layout_health_detail_head: back, title, calendar and the day/week/month tabs. */
public final class LayoutHealthDetailHeadBinding {

    public final TextView backButton;
    public final TextView titleText;
    public final TextView calendarButton;
    public final TabLayout tabLayout;

    /**
     * The root must be non-null; it is not kept, so this binding has no getRoot.
     */
    private LayoutHealthDetailHeadBinding(View root) {
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
        calendarButton = root.findViewById(R.id.calendar_button);
        tabLayout = root.findViewById(R.id.tab_layout);
    }

    public static LayoutHealthDetailHeadBinding bind(View root) {
        return new LayoutHealthDetailHeadBinding(root);
    }
}
