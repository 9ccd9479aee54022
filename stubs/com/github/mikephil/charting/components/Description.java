// Stand-in (MPAndroidChart 3.1.0): the text in the chart's corner; the stand-in keeps no text and draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
