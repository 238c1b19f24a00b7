/*
 * Holds a single row of local work order options in the work_order_ptcanshu table, with three
 * string settings and a fixed key.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.dao;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 普通工单本机的可选参数记录
 */
@Table("work_order_ptcanshu")
public class WorkOrderPtcanshuBean {
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id = "1";
    private String yidongzhifu;
    private String editfeiyong;

    public String getEditfeiyong() {
        return editfeiyong;
    }

    public void setEditfeiyong(String editfeiyong) {
        this.editfeiyong = editfeiyong;
    }

    private String zhijiebanjie;

    public String getYidongzhifu() {
        return yidongzhifu;
    }

    public void setYidongzhifu(String yidongzhifu) {
        this.yidongzhifu = yidongzhifu;
    }

    public String getZhijiebanjie() {
        return zhijiebanjie;
    }

    public void setZhijiebanjie(String zhijiebanjie) {
        this.zhijiebanjie = zhijiebanjie;
    }
}
