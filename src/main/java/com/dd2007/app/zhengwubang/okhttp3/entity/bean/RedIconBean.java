/*
 * Holds one icon tile: a drawable resource id, a description, an id and a redNum count, plus six
 * fields that match MainModulesBean. The constructors fill only the icon fields, so the module
 * fields and redNum must be set through setters afterwards.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

public class RedIconBean {

    private String pictureUrl;
    private String searchUrl;
    private String moduleUrl;
    private int stateMobile;
    private int sort;
    private String searchTitle;
    private int iconRes;
    private String iconDesc;
    private int iconID;
    /**
     * No constructor sets this, so every new instance starts at 0 until setRedNum is called.
     */
    private int redNum;

    /**
     * The overloads differ in argument order. new RedIconBean("A", 3) sets iconID 3 and leaves
     * iconRes 0, while new RedIconBean(3, "A") sets iconRes 3 and leaves iconID 0; the
     * three-argument form sets both.
     */
    public RedIconBean (String iconDesc, int iconID) {
        this.iconDesc = iconDesc;
        this.iconID = iconID;
    }
    public RedIconBean (int iconRes, String iconDesc) {
        this.iconRes = iconRes;
        this.iconDesc = iconDesc;
    }
    public RedIconBean (int iconRes, String iconDesc, int iconID) {
        this.iconRes = iconRes;
        this.iconDesc = iconDesc;
        this.iconID = iconID;
    }
    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getIconDesc() {
        return iconDesc;
    }

    public void setIconDesc(String iconDesc) {
        this.iconDesc = iconDesc;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }

    public int getStateMobile() {
        return stateMobile;
    }

    public void setStateMobile(int stateMobile) {
        this.stateMobile = stateMobile;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }
}
