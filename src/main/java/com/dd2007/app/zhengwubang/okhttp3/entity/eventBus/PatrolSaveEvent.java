/*
 * Holds the tallies of a batch save (total, succeeded, failed locally, failed over the network)
 * plus a flag that tells whether the tasks ran over the network.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.eventBus;

public class PatrolSaveEvent {

    private int taskSize = 0;       //总任务数
    private int saveTrue = 0;       //保存成功数
    private int saveMsgFalse = 0;   //本地操作失败任务数  异常数
    private int saveNetFalse = 0;   //网络保存失败任务数   失败数
    private boolean isWeb = true;   //是否是网络访问任务

    /**
     * Starts with every tally at 0 and isWeb set to true.
     */
    public PatrolSaveEvent() {
    }

    /**
     * Sets only the four tallies, so isWeb keeps its default of true; calling setWeb(false)
     * afterwards is the only way to mark a batch as not networked.
     */
    public PatrolSaveEvent(int taskSize, int saveTrue, int saveMsgFalse, int saveNetFalse) {
        this.taskSize = taskSize;
        this.saveTrue = saveTrue;
        this.saveMsgFalse = saveMsgFalse;
        this.saveNetFalse = saveNetFalse;
    }

    public int getTaskSize() {
        return taskSize;
    }

    public void setTaskSize(int taskSize) {
        this.taskSize = taskSize;
    }

    public int getSaveTrue() {
        return saveTrue;
    }

    public void setSaveTrue(int saveTrue) {
        this.saveTrue = saveTrue;
    }

    public int getSaveMsgFalse() {
        return saveMsgFalse;
    }

    public void setSaveMsgFalse(int saveMsgFalse) {
        this.saveMsgFalse = saveMsgFalse;
    }

    public int getSaveNetFalse() {
        return saveNetFalse;
    }

    public void setSaveNetFalse(int saveNetFalse) {
        this.saveNetFalse = saveNetFalse;
    }

    public boolean isWeb() {
        return isWeb;
    }

    public void setWeb(boolean web) {
        isWeb = web;
    }
}
