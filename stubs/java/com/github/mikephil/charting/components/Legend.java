// Stand-in for MPAndroidChart 3.0.x Legend: keeps the legend settings the chart is given.
package com.github.mikephil.charting.components;

/**
 * Keeps legend settings in fields that nothing reads. Each enum holds only a few of
 * MPAndroidChart's constants, so none of these settings changes a drawn legend.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { DEFAULT, SQUARE, CIRCLE }
    public enum LegendHorizontalAlignment { LEFT }
    public enum LegendVerticalAlignment { TOP, BOTTOM }
    public enum LegendOrientation { HORIZONTAL }

    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean wordWrapEnabled;
    private boolean drawInside;
    private float xEntrySpace = 6f;
    private float formToTextSpace = 5f;

    public void setForm(LegendForm form) { this.form = form; }
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { horizontalAlignment = value; }
    public void setVerticalAlignment(LegendVerticalAlignment value) { verticalAlignment = value; }
    public void setOrientation(LegendOrientation value) { orientation = value; }
    public void setWordWrapEnabled(boolean enabled) { wordWrapEnabled = enabled; }
    public void setDrawInside(boolean value) { drawInside = value; }
    public void setXEntrySpace(float space) { xEntrySpace = space; }
    public void setFormToTextSpace(float space) { formToTextSpace = space; }
}
