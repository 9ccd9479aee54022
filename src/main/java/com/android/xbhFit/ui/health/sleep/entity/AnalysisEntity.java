/*
 * Mutable data holder for one sleep analysis row, including its level colour and range bounds.
 */
package com.android.xbhFit.ui.health.sleep.entity;

public class AnalysisEntity {
    public String title;
    public String level;
    public int levelColor;
    public String reference;
    public int min;
    public int max;
}
