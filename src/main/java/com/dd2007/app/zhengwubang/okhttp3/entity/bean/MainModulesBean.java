/*
 * Holds the fields of one module entry with plain getters and setters and no logic or checks;
 * Strings start as null and ints as 0 until set. RedIconBean carries six of the same fields with
 * the same types (pictureUrl, searchUrl, moduleUrl, stateMobile, sort and searchTitle), so values
 * can be copied across field by field.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

public class MainModulesBean {

    /**
     * Stored as a String, unlike the int fields sort, type and stateMobile, so reading it as a
     * count needs parsing and a null check.
     */
    private String msgNum;
    private String pictureUrl;
    private String moduleName;
    private String searchUrl;
    private int sort;
    private int type;
    private String searchTitle;
    private int stateMobile;
    private String moduleUrl;

    public String getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(String msgNum) {
        this.msgNum = msgNum;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }

    public int getStateMobile() {
        return stateMobile;
    }

    public void setStateMobile(int stateMobile) {
        this.stateMobile = stateMobile;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }
}
