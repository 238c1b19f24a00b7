package com.dd2007.app.zhengwubang.okhttp3.entity.response;

/**
 * One permission shown in the permission guide: its icon (drawable id) and its label.
 */
public class GuidePermsBean {

    /**
     * img is a drawable resource id.
     */
    private int img;
    private String name;

    public GuidePermsBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
