/*
 * Lists chart legend entries, each row showing an item's title beside a circle whose color is set
 * from the item's value.
 */
package com.dd2007.app.zhengwubang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY.ChartItem;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.view.CircleView;

public class MarkerAdapter extends BaseQuickAdapter<ChartItem, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ChartItem item) {
        bindMarker(helper,item);
    }

    /**
     * item标签数据Adapter
     */
    public MarkerAdapter() {
        // Starts with no data; rows appear once chart items are set on the adapter.
        super(R.layout.item_marker, null);
    }

    protected void bindMarker(BaseViewHolder helper, ChartItem item) {
        helper.setText(R.id.tv_content,item.getTitle());
        CircleView circleView = helper.getView(R.id.circleView);
        // The item's value is handed to setColor unchanged, so it must already be the color the
        // circle should use.
        circleView.setColor(item.getValue());
    }
}
