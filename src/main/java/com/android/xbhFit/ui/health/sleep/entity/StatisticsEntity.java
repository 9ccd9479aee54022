/*
 * One row of sleep statistics for a multi-type list adapter, whose public itemType field is what
 * getItemType returns to choose the row layout.
 */
package com.android.xbhFit.ui.health.sleep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StatisticsEntity implements MultiItemEntity {

    public static final int TYPE_TIME = 0;
    public static final int TYPE_SCORE = 1;
    /**
     * Starts as TYPE_TIME, so a row shows as a time row unless itemType is set to TYPE_SCORE
     * before the list is shown.
     */
    public int itemType = TYPE_TIME;
    public String type;
    public int hour;
    public int min;
    public int score;
    public int typeColor;
    public String result;

    @Override
    public int getItemType() {
        return itemType;
    }
}
