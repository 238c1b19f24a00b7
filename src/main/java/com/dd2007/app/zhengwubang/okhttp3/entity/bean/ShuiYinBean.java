package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

/**
 * A watermarked photo to upload for an H5 page: the page's module/record keys, then the photo file
 * and the place it was taken.
 */
public class ShuiYinBean {

    private String moduleId;
    private String moduleSign;
    private String pageName;
    private String tableId;
    private String fileName;
    private String imgPath;
    private String address;

    public ShuiYinBean(String moduleId, String moduleSign, String pageName, String tableId) {
        this.moduleId = moduleId;
        this.moduleSign = moduleSign;
        this.pageName = pageName;
        this.tableId = tableId;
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
