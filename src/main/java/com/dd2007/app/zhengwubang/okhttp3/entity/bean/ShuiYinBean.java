package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

/**
 * A watermarked photo to upload for an H5 page: the page's module/record keys, then the photo file
 * and the place it was taken.
 */
public class ShuiYinBean {

    /**
     * The first four fields are fixed at construction and have no setters.
     */
    private String moduleId;
    private String moduleSign;
    private String pageName;
    private String tableId;
    /**
     * fileName, imgPath and address stay null until the photo is taken and the setters run.
     */
    private String fileName;
    private String imgPath;
    private String address;

    /**
     * Built from the page's photoAddShuiYin(title, identifier, bizType, backUrl): the page title is the
     * page name, the identifier the record (table) id, the business type the module sign, and the page's
     * address keys the module (modules are known by their URL in this app).
     */
    public ShuiYinBean(String title, String identifier, String bizType, String backUrl) {
        this.pageName = title;
        this.tableId = identifier;
        this.moduleSign = bizType;
        this.moduleId = backUrl;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleSign() {
        return moduleSign;
    }

    public String getPageName() {
        return pageName;
    }

    public String getTableId() {
        return tableId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
