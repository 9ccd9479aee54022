// Stand-in for ValueUtil of the JieLi jl_component library (not served by any registry reachable here).
package com.jieli.component.utils;

import android.content.Context;

public class ValueUtil {

    /** Density-independent pixels to pixels for the context's screen, rounded. */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
