/*
 * Holds one immutable summary row for the heart-rate list: a drawable id, a string id naming the
 * figure, and text that is already formatted, either a number or the empty-card text.
 */
package com.android.xbhFit.ui.health.heartrate.entity;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/** One row of the heart-rate page's list: an icon, what the figure is, and the figure. */
public class HeartDescribeEntity {
    private final int iconSrc;
    private final int entityTypeStringSrc;
    private final String valueString;

    public HeartDescribeEntity(@DrawableRes int iconSrc, @StringRes int entityTypeStringSrc, String valueString) {
        this.iconSrc = iconSrc;
        this.entityTypeStringSrc = entityTypeStringSrc;
        this.valueString = valueString;
    }

    public int getIconSrc() {
        return iconSrc;
    }

    public int getEntityTypeStringSrc() {
        return entityTypeStringSrc;
    }

    public String getValueString() {
        return valueString;
    }
}
