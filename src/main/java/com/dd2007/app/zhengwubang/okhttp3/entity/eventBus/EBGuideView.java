/*
 * Pairs a show-or-hide flag with the id of a target view, and both can be changed after
 * construction.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.eventBus;

public class EBGuideView {
    private boolean isShowGuide = false;
    private int targetViewId;

    /**
     * Leaves targetViewId at its int default of 0, which looks the same as an explicit id of 0.
     */
    public EBGuideView(boolean isShowGuide) {
        this.isShowGuide = isShowGuide;
    }

    public EBGuideView(boolean isShowGuide, int targetViewId) {
        this.isShowGuide = isShowGuide;
        this.targetViewId = targetViewId;
    }

    public boolean isShowGuide() {
        return isShowGuide;
    }

    public void setShowGuide(boolean showGuide) {
        isShowGuide = showGuide;
    }

    public int getTargetViewId() {
        return targetViewId;
    }

    public void setTargetViewId(int targetViewId) {
        this.targetViewId = targetViewId;
    }
}
