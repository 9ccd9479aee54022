/*
 * Holds two labelled figures as text and prints them for the step page's analysis area.
 */
package com.android.xbhFit.ui.health.step.entity;

/** One row of the step page's analysis: two figures, each with its unit and what it describes. */
public class AnalysisEntity {
    /**
     * All six fields start as null, and toString concatenates them as they are, so a field that
     * was never set prints as null.
     */
    private String firstAnalysisValue, firstAnalysisUnit, firstAnalysisDescribe;
    private String secondAnalysisValue, secondAnalysisUnit, secondAnalysisDescribe;

    public void setFirstAnalysisValue(String value) {
        firstAnalysisValue = value;
    }

    public void setFirstAnalysisUnit(String unit) {
        firstAnalysisUnit = unit;
    }

    public void setFirstAnalysisDescribe(String describe) {
        firstAnalysisDescribe = describe;
    }

    public void setSecondAnalysisValue(String value) {
        secondAnalysisValue = value;
    }

    public void setSecondAnalysisUnit(String unit) {
        secondAnalysisUnit = unit;
    }

    public void setSecondAnalysisDescribe(String describe) {
        secondAnalysisDescribe = describe;
    }

    /** "describe: value unit" for each figure, one per line. */
    @Override
    public String toString() {
        // For example, describe Total steps, value 8000 and unit steps give the line Total steps:
        // 8000 steps.
        return firstAnalysisDescribe + ": " + firstAnalysisValue + " " + firstAnalysisUnit + "\n"
                + secondAnalysisDescribe + ": " + secondAnalysisValue + " " + secondAnalysisUnit;
    }
}
