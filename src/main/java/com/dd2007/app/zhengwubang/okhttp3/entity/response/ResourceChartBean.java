/*
 * Models a response whose data is a list of x-axis entries, each holding an x title and a list of
 * y entries that pair a y title with a text value.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.BaseListItem;
import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

public class ResourceChartBean extends JsonUtils {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same shape as MoreGroupBarResponseBean.DataBean but without the label title, and its
     * yDatas field is reached through getYData and setYData.
     */
    public static class DataBean extends BaseListItem{

        private String xTitle;
        private List<YDataBean> yDatas;

        public String getXTitle() {
            return xTitle;
        }

        public void setXTitle(String xTitle) {
            this.xTitle = xTitle;
        }

        public List<YDataBean> getYData() {
            return yDatas;
        }

        public void setYData(List<YDataBean> yDatas) {
            this.yDatas = yDatas;
        }

        public static class YDataBean extends BaseListItem {

            /**
             * Holds the value as a String, so a reader that wants a number must parse it, and null
             * means it was never set.
             */
            private String data;
            private String yTitle;

            public String getYTitle() {
                return yTitle;
            }

            public void setYTitle(String yTitle) {
                this.yTitle = yTitle;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }
        }
    }
}
