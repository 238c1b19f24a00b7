/*
 * Carries four integer tallies for a batch save: the total task count and how many succeeded,
 * failed locally or failed over the network. Each starts at zero and is set all at once by the
 * four-argument constructor or one at a time by the setters.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.eventBus;

public class DeviceXjSaveEvent {

    private int taskSize = 0;       //总任务数
    private int saveTrue = 0;       //保存成功数
    private int saveMsgFalse = 0;   //本地操作失败任务数  异常数
    private int saveNetFalse = 0;   //网络保存失败任务数   失败数

    public DeviceXjSaveEvent() {
    }

    /**
     * Arguments are stored as given, and nothing checks that saveTrue, saveMsgFalse and
     * saveNetFalse add up to taskSize, so (5, 3, 1, 1) and (5, 9, 0, 0) are both accepted.
     */
    public DeviceXjSaveEvent(int taskSize, int saveTrue, int saveMsgFalse, int saveNetFalse) {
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
}
