package com.dd2007.app.zhengwubang.base;

/**
 * Common reply envelope: every response bean extends this and gets the state flag and message the
 * server sends, plus the static parse helpers of BaseListItem.
 */
public class JsonUtils extends BaseListItem {

    /**
     * Subclasses such as QueryIsPartyBean carry their whole answer in state, so what true means
     * depends on the request.
     */
    private boolean state;
    private String msg;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
