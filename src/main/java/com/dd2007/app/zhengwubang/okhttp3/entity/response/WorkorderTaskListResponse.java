/*
 * Models a response whose single data object bundles a string, one WorkOrderPtcanshuBean and five
 * lists of work-order beans, among them the WorkOrderTaskBean list.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.WorkOrderPropectListBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.WorkOrderPtcanshuBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.WorkOrderTaskBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.WorkOrderTslbListBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.WorkOrderTypeListBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.WorkWupinListBean;

import java.util.List;

public class WorkorderTaskListResponse extends JsonUtils {

    /**
     * Null until setData is called, and getData returns this same DataBean.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A plain holder in which each setter replaces its field outright and each getter returns the
     * stored reference, so a list obtained here and then changed also changes this object.
     */
    public static class DataBean {

        /**
         * orderBtnQx is kept as raw text, and nothing here parses or checks it.
         */
        private String orderBtnQx;
        /**
         * orderPtcanshu is the only single-object part, while the other five parts are lists, and
         * each part stays null until it is set.
         */
        private WorkOrderPtcanshuBean orderPtcanshu;
        private List<WorkWupinListBean> wupinList;
        private List<WorkOrderTaskBean> orderList;
        private List<WorkOrderTslbListBean> orderTslbList;
        private List<WorkOrderTypeListBean> orderTypeList;
        private List<WorkOrderPropectListBean> orderPropectList;

        public String getOrderBtnQx() {
            return orderBtnQx;
        }

        public void setOrderBtnQx(String orderBtnQx) {
            this.orderBtnQx = orderBtnQx;
        }

        public WorkOrderPtcanshuBean getOrderPtcanshu() {
            return orderPtcanshu;
        }

        public void setOrderPtcanshu(WorkOrderPtcanshuBean orderPtcanshu) {
            this.orderPtcanshu = orderPtcanshu;
        }

        public List<WorkWupinListBean> getWupinList() {
            return wupinList;
        }

        public void setWupinList(List<WorkWupinListBean> wupinList) {
            this.wupinList = wupinList;
        }

        /**
         * orderList holds the WorkOrderTaskBean items, and this class never cross-checks it
         * against the type, Tslb or Propect lists.
         */
        public List<WorkOrderTaskBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<WorkOrderTaskBean> orderList) {
            this.orderList = orderList;
        }

        public List<WorkOrderTslbListBean> getOrderTslbList() {
            return orderTslbList;
        }

        public void setOrderTslbList(List<WorkOrderTslbListBean> orderTslbList) {
            this.orderTslbList = orderTslbList;
        }

        public List<WorkOrderTypeListBean> getOrderTypeList() {
            return orderTypeList;
        }

        public void setOrderTypeList(List<WorkOrderTypeListBean> orderTypeList) {
            this.orderTypeList = orderTypeList;
        }

        public List<WorkOrderPropectListBean> getOrderPropectList() {
            return orderPropectList;
        }

        /**
         * Setting any list to null clears it, and its getter then returns null rather than an
         * empty list.
         */
        public void setOrderPropectList(List<WorkOrderPropectListBean> orderPropectList) {
            this.orderPropectList = orderPropectList;
        }

    }

}
