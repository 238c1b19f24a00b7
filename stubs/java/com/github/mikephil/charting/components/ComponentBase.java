// Stand-in for MPAndroidChart 3.0.x ComponentBase: what every chart component (axis, legend, description) keeps.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    /**
     * Kept as given; the library clamps the size to 6..24 dp.
     */
    public void setTextSize(float size) { textSize = size; }
}
