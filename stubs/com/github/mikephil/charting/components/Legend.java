// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (MPAndroidChart is
// jitpack-only, not served here): a colour box and label per data set, drawn along the chart's bottom.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
