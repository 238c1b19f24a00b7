/*
 * Models a response whose data is a list of chart groups, each with a label title, an x title and
 * a list of y entries, where each entry pairs a y title with a value held as text.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.BaseListItem;
import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

public class MoreGroupBarResponseBean extends JsonUtils {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Both nested types extend BaseListItem, and yDatas is reached through getYData and setYData,
     * so the accessor names differ from the field name.
     */
    public static class DataBean extends BaseListItem{

        private String lableTitle;
        private String xTitle;
        private List<YDataBean> yDatas;

        public String getXTitle() {
            return xTitle;
        }

        public void setXTitle(String xTitle) {
            this.xTitle = xTitle;
        }

        public String getLableTitle() {
            return lableTitle;
        }

        public void setLableTitle(String lableTitle) {
            this.lableTitle = lableTitle;
        }

        public List<YDataBean> getYData() {
            return yDatas;
        }

        public void setYData(List<YDataBean> yDatas) {
            this.yDatas = yDatas;
        }

        public static class YDataBean extends BaseListItem{

            /**
             * The value is a String, so a figure like 3.5 is stored as the text "3.5" and has to
             * be parsed by whoever reads it.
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
