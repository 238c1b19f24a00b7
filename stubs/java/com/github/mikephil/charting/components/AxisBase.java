// Stand-in for MPAndroidChart 3.0.x AxisBase: keeps an axis' settings and its label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Keeps axis settings in fields that nothing reads. getValueFormatter gives null until a formatter
 * is set, where MPAndroidChart falls back to a default formatter.
 */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private float granularity = 1f;
    private boolean centerAxisLabels;
    private float axisMinimum = Float.NaN;
    private int labelCount = 6;
    private boolean forceLabels;
    private IAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
    /** NaN until set: the minimum then follows the data. */
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public void setLabelCount(int count) { labelCount = count; }
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabels = force; }
    public void setValueFormatter(IAxisValueFormatter f) { valueFormatter = f; }
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }
}
