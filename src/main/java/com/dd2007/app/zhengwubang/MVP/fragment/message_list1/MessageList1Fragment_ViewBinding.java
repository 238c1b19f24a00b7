/*
 * Binds MessageList1Fragment's RecyclerView. The constructor finds R.id.recyclerView in the
 * inflated root and assigns it, throwing if it is missing or not a RecyclerView. unbind nulls the
 * field and throws on a second call.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.message_list1;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;

public class MessageList1Fragment_ViewBinding implements Unbinder {
    private MessageList1Fragment target;

    public MessageList1Fragment_ViewBinding(MessageList1Fragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageList1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
