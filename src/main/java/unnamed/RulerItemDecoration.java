/*
 * Sizes the end padding in getItemOffsets and paints the indicator in onDrawOver, both from the
 * list's current height, so the two agree once the list is laid out.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xbhFit.R;

/**
 * For a vertical ruler list: pads the first and last rows so that they can reach the centre of
 * the list, and draws the centre line that marks the selected row.
 */
public class RulerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Half the list minus half the row: a 600 px list and a 40 px row give 280, which puts the
        // first row's centre at 300. A row sized by MATCH_PARENT or WRAP_CONTENT has a negative
        // height and counts as 0.
        int padding = parent.getHeight() / 2 - Math.max(0, view.getLayoutParams().height) / 2;
        if (position == 0) outRect.top = padding;
        if (position == state.getItemCount() - 1) outRect.bottom = padding;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Colour and width are set on every draw. The width is 3 dp, for example 6 px at density
        // 2.
        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.ruler_indicator));
        paint.setStrokeWidth(3 * parent.getResources().getDisplayMetrics().density);
        float centre = parent.getHeight() / 2f;
        canvas.drawLine(0, centre, parent.getWidth(), centre, paint);
    }
}
