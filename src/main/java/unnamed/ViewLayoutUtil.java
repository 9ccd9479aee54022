/*
 * Clamps the offset into 0..max before setting the translation: with max 300, -5 gives 0 and 500
 * gives 300. A negative max always gives 0.
 */
package unnamed;

import android.view.View;

/** Moves a label over a chart: offset kept within 0..max, in px; (0f, 0) puts it back. */
public final class ViewLayoutUtil {
    private ViewLayoutUtil() {
    }

    public static void applyOffsetX(View view, float offset, int max) {
        view.setTranslationX(Math.max(0, Math.min(offset, max)));
    }

    public static void applyOffsetY(View view, float offset, int max) {
        view.setTranslationY(Math.max(0, Math.min(offset, max)));
    }
}
