/*
 * Binds MainActivity's layout views to its fields. The constructor looks up the container, the
 * five tab buttons and the radio group by id and casts each one to its field type, and unbind
 * clears them again.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;

    /**
     * findRequiredViewAsType fails at bind time when an id is missing or has the wrong view type,
     * and the quoted field name appears in the error.
     */
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        super(mainActivity, view);
        this.target = mainActivity;
        mainActivity.mFrameLayout = Utils.findRequiredViewAsType(view, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
        mainActivity.rbDang = Utils.findRequiredViewAsType(view, R.id.rb_dang, "field 'rbDang'", RadioButton.class);
        mainActivity.rbWork = Utils.findRequiredViewAsType(view, R.id.rb_work, "field 'rbWork'", RadioButton.class);
        mainActivity.rbHome = Utils.findRequiredViewAsType(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
        mainActivity.rbAddressbook = Utils.findRequiredViewAsType(view, R.id.rb_addressbook, "field 'rbAddressbook'", RadioButton.class);
        mainActivity.rbMine = Utils.findRequiredViewAsType(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
        mainActivity.radioGroup = Utils.findRequiredViewAsType(view, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        mainActivity.mFrameLayout = null;
        mainActivity.rbDang = null;
        mainActivity.rbWork = null;
        mainActivity.rbHome = null;
        mainActivity.rbAddressbook = null;
        mainActivity.rbMine = null;
        mainActivity.radioGroup = null;
        // The base bindings are released after this class's own fields.
        super.unbind();
    }
}
