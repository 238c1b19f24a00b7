/*
 * ButterKnife binding for TwoStudiesOneActionActivity: after the base binding runs, it fills the
 * banner, the three link text views and the list fields from the root view, and it wires each
 * link's clicks to onViewClicked. unbind clears those fields and removes the listeners, and a
 * second unbind throws.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class TwoStudiesOneActionActivity_ViewBinding extends BaseActivity_ViewBinding {

    private TwoStudiesOneActionActivity activity;

    /**
     * The three clickable views are kept so that unbind can take their click listeners off again.
     */
    private View ruleClickView;
    private View speakClickView;
    private View xinwenMoreClickView;

    public TwoStudiesOneActionActivity_ViewBinding(TwoStudiesOneActionActivity target, View source) {
        super(target, source);

        this.activity = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The view is looked up once and then cast, so the same instance serves both the tvRule
        // field and the click listener. The description names both because a missing view breaks
        // both.
        View ruleView = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(ruleView, R.id.tv_rule, "field 'tvRule'", TextView.class);
        this.ruleClickView = ruleView;
        // DebouncingOnClickListener ignores a further click that comes before the main thread has
        // run its pending re-enable, so taps in quick succession call onViewClicked once.
        ruleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three links call the same method, which tells them apart by view id.
                target.onViewClicked(view);
            }
        });
        View speakView = Utils.findRequiredView(source, R.id.tv_speak, "field 'tvSpeak' and method 'onViewClicked'");
        target.tvSpeak = Utils.castView(speakView, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
        this.speakClickView = speakView;
        speakView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View xinwenMoreView = Utils.findRequiredView(source, R.id.tv_xinwen_more, "field 'tvXinwenMore' and method 'onViewClicked'");
        target.tvXinwenMore = Utils.castView(xinwenMoreView, R.id.tv_xinwen_more, "field 'tvXinwenMore'", TextView.class);
        this.xinwenMoreClickView = xinwenMoreView;
        xinwenMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TwoStudiesOneActionActivity activity = this.activity;

        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        activity.banner = null;
        activity.tvRule = null;
        activity.tvSpeak = null;
        activity.tvXinwenMore = null;
        activity.recyclerView = null;
        // Removing the listeners drops the views' references to the listeners, which hold the
        // activity.
        this.ruleClickView.setOnClickListener(null);
        this.ruleClickView = null;
        this.speakClickView.setOnClickListener(null);
        this.speakClickView = null;
        this.xinwenMoreClickView.setOnClickListener(null);
        this.xinwenMoreClickView = null;

        super.unbind();
    }
}
