/*
 * Models a response whose data is one block of statistics for a grid area, with every figure held
 * as text. DataBean groups the counts named in its own documentation plus unit and car counts. It
 * only stores and returns them, so any parsing, summing or formatting is left to the code that
 * reads it.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

public class GridInfoResponse extends JsonUtils {

    /**
     * Null until setData is called, and getData then returns the same DataBean instance, so
     * changes made through it affect this response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every count is a String, not a number, so a caller that needs arithmetic must convert it;
     * Integer.parseInt throws NumberFormatException for null or for text such as "12.0", while
     * "12" yields 12.
     */
    public static class DataBean {
        /**
         * buildNum : 楼栋数量
         * customerNum : 客户数量
         * hjrkNum : 户籍人口
         * jszahzNum : 实有管理人口
         * sqjzryNum : 社区矫正人员
         * azbwxryNum : 安置帮教重点人员
         * czrkNum : 常住人口
         * jyrkNum : 境外人口
         * zdqsnNum : 重点青少年
         * xdryNum : 吸毒人员
         * xmsfryNum : 刑满释放人员
         * ldrkNum : 流动人口
         * houseNum : 房屋数量
         * gridStaffNum : 网格员数量
         * publicBuildingsNum : 公共建筑网格
         * propertyNum : 物业网格
         * gridNum : 网格数量
         */

        private String buildNum;
        private String customerNum;
        private String hjrkNum;
        private String jszahzNum;
        private String sqjzryNum;
        private String azbwxryNum;
        private String czrkNum;
        private String jyrkNum;
        private String zdqsnNum;
        private String xdryNum;
        private String xmsfryNum;
        private String ldrkNum;
        private String houseNum;
        private String gridStaffNum;
        private String publicBuildingsNum;
        private String propertyNum;
        /**
         * gridNum, like every other count here, stays null if it is never set, so reading code
         * should handle null separately from "0".
         */
        private String gridNum;

        /**
         * unitNum and carNum are not in the documentation block above, but they follow the same
         * String-valued pattern.
         */
        private String unitNum;     //单元数量
        private String carNum;      //车辆数量

        /**
         * The accessors do not follow field order, and each pair reads or writes exactly the field
         * in its name, with no conversion or checks.
         */
        public String getGridNum() {
            return gridNum;
        }

        public void setGridNum(String gridNum) {
            this.gridNum = gridNum;
        }

        public String getBuildNum() {
            return buildNum;
        }

        public void setBuildNum(String buildNum) {
            this.buildNum = buildNum;
        }

        /**
         * Setters overwrite the previous value outright, so setting null clears a count that was
         * there before.
         */
        public String getCzrkNum() {
            return czrkNum;
        }

        public void setCzrkNum(String czrkNum) {
            this.czrkNum = czrkNum;
        }

        public String getCustomerNum() {
            return customerNum;
        }

        public void setCustomerNum(String customerNum) {
            this.customerNum = customerNum;
        }

        public String getLdrkNum() {
            return ldrkNum;
        }

        public void setLdrkNum(String ldrkNum) {
            this.ldrkNum = ldrkNum;
        }

        public String getUnitNum() {
            return unitNum;
        }

        public void setUnitNum(String unitNum) {
            this.unitNum = unitNum;
        }

        public String getHjrkNum() {
            return hjrkNum;
        }

        public void setHjrkNum(String hjrkNum) {
            this.hjrkNum = hjrkNum;
        }

        public String getJszahzNum() {
            return jszahzNum;
        }

        public void setJszahzNum(String jszahzNum) {
            this.jszahzNum = jszahzNum;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getSqjzryNum() {
            return sqjzryNum;
        }

        public void setSqjzryNum(String sqjzryNum) {
            this.sqjzryNum = sqjzryNum;
        }

        public String getAzbwxryNum() {
            return azbwxryNum;
        }

        public void setAzbwxryNum(String azbwxryNum) {
            this.azbwxryNum = azbwxryNum;
        }

        public String getJyrkNum() {
            return jyrkNum;
        }

        public void setJyrkNum(String jyrkNum) {
            this.jyrkNum = jyrkNum;
        }

        /**
         * publicBuildingsNum and propertyNum are separate strings, and no method here derives
         * gridNum from them or checks that they add up.
         */
        public String getPublicBuildingsNum() {
            return publicBuildingsNum;
        }

        public void setPublicBuildingsNum(String publicBuildingsNum) {
            this.publicBuildingsNum = publicBuildingsNum;
        }

        public String getPropertyNum() {
            return propertyNum;
        }

        public void setPropertyNum(String propertyNum) {
            this.propertyNum = propertyNum;
        }

        public String getXmsfryNum() {
            return xmsfryNum;
        }

        public void setXmsfryNum(String xmsfryNum) {
            this.xmsfryNum = xmsfryNum;
        }

        public String getXdryNum() {
            return xdryNum;
        }

        public void setXdryNum(String xdryNum) {
            this.xdryNum = xdryNum;
        }

        public String getZdqsnNum() {
            return zdqsnNum;
        }

        public void setZdqsnNum(String zdqsnNum) {
            this.zdqsnNum = zdqsnNum;
        }

        /**
         * houseNum and buildNum are independent fields, and nothing here relates one to the other.
         */
        public String getHouseNum() {
            return houseNum;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public String getGridStaffNum() {
            return gridStaffNum;
        }

        /**
         * Like every setter here, this one accepts any text, including empty or non-numeric
         * strings.
         */
        public void setGridStaffNum(String gridStaffNum) {
            this.gridStaffNum = gridStaffNum;
        }
    }
}
