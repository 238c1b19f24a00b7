// Stand-in for MPAndroidChart 3.0.x LineData: the line data sets of a line chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineData extends ChartData<LineDataSet> {
    public LineData() {
        super(new ArrayList<LineDataSet>());
    }
}
