// Stand-in for MPAndroidChart 3.0.x IDataSet: what a chart data object needs from each of its data sets.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();
    T getEntryForIndex(int index);
    String getLabel();
    void setValueFormatter(IValueFormatter f);
    IValueFormatter getValueFormatter();
    void setValueTextSize(float size);
    void setValueTextColor(int color);
    void setDrawValues(boolean enabled);
    boolean isDrawValuesEnabled();
}
