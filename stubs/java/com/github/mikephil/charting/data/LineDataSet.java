// Stand-in for MPAndroidChart 3.0.x LineDataSet: a line with its drawing mode, circles, width and fill.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private Mode mode = Mode.LINEAR;
    private float cubicIntensity = 0.2f;
    private boolean drawCircles = true;
    private int circleColor;
    private boolean drawCircleHole = true;
    private float lineWidth = 2.5f;
    private int fillAlpha = 85;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) { this.mode = mode; }
    public Mode getMode() { return mode; }
    /**
     * Kept unclamped in this stub, whereas MPAndroidChart holds the intensity between 0.05 and 1.
     */
    public void setCubicIntensity(float intensity) { cubicIntensity = intensity; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setCircleColor(int color) { circleColor = color; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public void setLineWidth(float width) { lineWidth = width; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }
}
