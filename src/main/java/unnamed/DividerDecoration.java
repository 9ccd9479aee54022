/*
 * Item decoration in two steps: getItemOffsets reserves size pixels on each item's bottom or right
 * edge, and onDraw fills that strip with the paint's color for every visible child.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of {@code size} pixels in {@code color} after each item: below it in a vertical list
 * (orientation 1), to its right in a horizontal one (0).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final boolean vertical;
    private final int size;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    public DividerDecoration(Context context, int orientation, int color, int size) {
        // Any orientation other than RecyclerView.VERTICAL (1) is drawn as horizontal.
        this.vertical = orientation == RecyclerView.VERTICAL;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, vertical ? 0 : size, vertical ? size : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            // The decorated bounds include the reserved offset, so their last size pixels are the
            // gap. An item ending at y=100 with size 2 has bounds ending at 102, and the strip
            // runs from 100 to 102.
            parent.getDecoratedBoundsWithMargins(parent.getChildAt(i), bounds);
            if (vertical) {
                canvas.drawRect(bounds.left, bounds.bottom - size, bounds.right, bounds.bottom, paint);
            } else {
                canvas.drawRect(bounds.right - size, bounds.top, bounds.right, bounds.bottom, paint);
            }
        }
    }
}
