/*
 * Holds what the login reply returns under data: the session token, the user's profile, the grids
 * the user works in and the home modules. Profile fields have setters as well as getters, so they
 * can be changed after parsing. userSystemType, contractNO, grids and listModule have only getters
 * and keep what the reply gave.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.MainGridsBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.MainModulesBean;

import java.util.List;

/**
 * Login reply: the user, the grids the user works in and the home modules.
 */
public class LoginDataBean extends JsonUtils {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The nested DataBean, not the outer class, holds the user, so callers reach every field
     * through getData() first.
     */
    public static class DataBean {

        /**
         * token is a plain String with a setter, so it can be replaced without parsing a new
         * reply.
         */
        private String token;
        private String userId;
        private String userName;
        private String mobile;
        private String nickname;
        private String sex;
        private String headImg;
        private String department;
        private String duty;
        private String code;
        private String android;
        /**
         * modules is a single String, separate from the listModule list below; the two are filled
         * from different reply fields.
         */
        private String modules;
        /**
         * userSystemType is the only int field; left unset, it reads 0.
         */
        private int userSystemType;
        private String unit;
        private String contractNO;
        /**
         * Each grid's id must be set, because MainGridsBean uses it as its own primary key, not an
         * auto-assigned one, when stored in main_grids.
         */
        private List<MainGridsBean> grids;
        private List<MainModulesBean> listModule;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public String getModules() {
            return modules;
        }

        public void setModules(String modules) {
            this.modules = modules;
        }

        public int getUserSystemType() {
            return userSystemType;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getContractNO() {
            return contractNO;
        }

        public List<MainGridsBean> getGrids() {
            return grids;
        }

        public List<MainModulesBean> getListModule() {
            return listModule;
        }
    }
}
