/*
 * Holds only public state that the subclasses' parsers fill and the views read; it defines no
 * behaviour of its own.
 */
package com.android.xbhFit.data.vo.sleep;

import com.android.xbhFit.data.vo.BaseParseVo;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.parse.SleepParseImpl;

/** Sleep minutes by stage of a day, week or month. */
public abstract class SleepBaseVo extends BaseParseVo {
    public int highLightIndex;
    /** Minutes awake, in light sleep, in deep sleep, and asleep (light + deep). */
    public int awakeTime, lightSleepTime, deepSleepTime, darkSleepTime;
    /** Top of the bar chart's axis, in minutes. */
    public int max;
    /**
     * This stays null until a day view assigns an analysis.
     */
    public SleepParseImpl.Analysis analysis;

    /** One day's bar: {awake, light, deep} minutes. */
    public static class SleepBarCharData extends ParseEntity {
        public int index;
        /**
         * Three minute counts in a fixed order: index 0 awake, 1 light, 2 deep.
         */
        public float[] data;
    }
}
