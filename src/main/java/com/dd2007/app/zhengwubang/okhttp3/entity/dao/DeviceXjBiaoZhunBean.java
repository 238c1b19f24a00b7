/*
 * Holds one inspection standard value row for LiteOrm's device_xj_biaozhun table, with isFlag as a
 * boolean marker that starts false.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.dao;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 设备巡检标准值
 */
@Table("device_xj_biaozhun")
public class DeviceXjBiaoZhunBean implements Serializable {
    private String standardText;

    public String getStandardText() {
        return standardText;
    }

    public void setStandardText(String standardText) {
        this.standardText = standardText;
    }
    /**
     * The database generates this key on insert (AUTO_INCREMENT), so it reads 0 on a bean that has
     * not been saved yet.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private String renwuId;
    private String standardId;

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    private boolean isFlag = false;

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }
}
