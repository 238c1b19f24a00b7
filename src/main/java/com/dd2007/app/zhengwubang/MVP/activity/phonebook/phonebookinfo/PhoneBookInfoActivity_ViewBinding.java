/*
 * Wires the detail screen's eight views to PhoneBookInfoActivity's fields by id. On unbind it
 * clears them again, after which the base binding releases its own views.
 */
package com.dd2007.app.zhengwubang.MVP.activity.phonebook.phonebookinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class PhoneBookInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PhoneBookInfoActivity activity;

    /**
     * super runs first, so the base class binds its views before these fields are assigned.
     */
    public PhoneBookInfoActivity_ViewBinding(PhoneBookInfoActivity target, View source) {
        super(target, source);
        this.activity = target;

        // Each lookup throws if the inflated layout lacks the id or the view has another type, so
        // that layout must hold all eight views.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.tvUserIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_icon, "field 'tvUserIcon'", TextView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
        target.ivPersonSex = Utils.findRequiredViewAsType(source, R.id.iv_person_sex, "field 'ivPersonSex'", ImageView.class);
        target.tvPersonDept = Utils.findRequiredViewAsType(source, R.id.tv_person_dept, "field 'tvPersonDept'", TextView.class);
        target.tvPersonDuty = Utils.findRequiredViewAsType(source, R.id.tv_person_duty, "field 'tvPersonDuty'", TextView.class);
        target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
        target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhoneBookInfoActivity target = this.activity;

        // A repeat unbind throws because the first one nulls activity. The fields are cleared
        // before super.unbind, so this class's references go before the base class's.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;
        target.ivUserIcon = null;
        target.tvUserIcon = null;
        target.tvPersonName = null;
        target.ivPersonSex = null;
        target.tvPersonDept = null;
        target.tvPersonDuty = null;
        target.tvPersonPhone = null;
        target.ivCall = null;

        super.unbind();
    }
}
