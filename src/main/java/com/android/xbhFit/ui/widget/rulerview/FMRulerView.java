package com.android.xbhFit.ui.widget.rulerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RulerView whose labels are written by a value formatter set in code.
 */
public class FMRulerView extends RulerView {

    public interface ValueFormatter {
        String valueFormat(int value);
    }

    private ValueFormatter valueFormatter;

    public FMRulerView(Context context) {
        this(context, null);
    }

    public FMRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
        invalidate();
    }

    @Override
    protected String formatValue(int value) {
        return valueFormatter == null ? super.formatValue(value) : valueFormatter.valueFormat(value);
    }
}
