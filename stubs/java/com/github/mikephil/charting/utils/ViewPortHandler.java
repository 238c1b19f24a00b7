// Stand-in for MPAndroidChart 3.0.x ViewPortHandler: holds the chart's touch (zoom/drag) matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class ViewPortHandler {
    private final Matrix matrixTouch = new Matrix();

    public Matrix getMatrixTouch() { return matrixTouch; }
}
