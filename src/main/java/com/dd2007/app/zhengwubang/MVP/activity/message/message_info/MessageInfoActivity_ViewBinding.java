/*
 * Binds and releases the four views of MessageInfoActivity with ButterKnife. The constructor looks
 * each id up in the given root view and writes the view into the activity's field. unbind clears
 * those fields so the activity no longer holds view references, and it may run only once per
 * binding.
 */
package com.dd2007.app.zhengwubang.MVP.activity.message.message_info;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MessageInfoActivity target;

    public MessageInfoActivity_ViewBinding(MessageInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // and the quoted field name appears in the error.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);

    }

    @Override
    public void unbind() {
        MessageInfoActivity target = this.target;
        // Clearing target before the fields makes a second unbind fail here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivUserHead = null;
        target.tvMessageTitle = null;
        target.tvMessageTime = null;
        target.tvMessageContent = null;

        super.unbind();
    }
}
