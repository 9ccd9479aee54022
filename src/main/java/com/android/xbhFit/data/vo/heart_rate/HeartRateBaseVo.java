/*
 * Shared figures for the heart-rate views: a subclass's parser calls reset, folds beats per minute
 * into max, min and avg, and emits one point per chart position.
 */
package com.android.xbhFit.data.vo.heart_rate;

import com.android.xbhFit.data.vo.BaseParseVo;
import com.android.xbhFit.data.vo.parse.ParseEntity;

/** Highest, lowest and average heart-rate values of a day, week or month, and their chart points. */
public abstract class HeartRateBaseVo extends BaseParseVo {
    public int highLightIndex;
    /**
     * These are whole numbers; a max still at 0 after parsing means no reading was folded in.
     */
    public int max, min, avg;

    /** Starts the figures again: max at 0, min above any reading (readings are one byte). */
    public void reset() {
        max = 0;
        min = 255;
        avg = 0;
    }

    /** One point: its 1-based position and the highest and lowest value there. */
    public static class HeartRateCharData extends ParseEntity {
        public int index;
        public float max, min;

        public HeartRateCharData(int index, float max, float min) {
            this.index = index;
            this.max = max;
            this.min = min;
        }
    }
}
