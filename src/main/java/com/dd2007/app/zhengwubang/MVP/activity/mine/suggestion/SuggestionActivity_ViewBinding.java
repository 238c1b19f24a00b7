/*
 * Connects SuggestionActivity's fields to views in the given root. Clicks on the quick-input row
 * and on the commit button both go to the same onViewClicked, which tells them apart by view id.
 * unbind clears the fields and both listeners, and throws if it is called a second time.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.suggestion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class SuggestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuggestionActivity target;

  private View viewAotuInput;

  private View viewBtnCommit;

  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    // Looking up a missing required view throws, with this description in the message.
    View view = Utils.findRequiredView(source, R.id.aotu_input, "field 'mAotuInput' and method 'onViewClicked'");
    target.mAotuInput = Utils.castView(view, R.id.aotu_input, "field 'mAotuInput'", LinearLayout.class);
    viewAotuInput = view;
    // Debouncing drops rapid repeat taps, so a quick double tap on commit yields one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvChooseImg = Utils.findRequiredViewAsType(source, R.id.rv_choose_img, "field 'mRvChooseImg'", RecyclerView.class);
    // The commit view is held in its own field so that unbind can detach its listener.
    View commitView = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(commitView, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    viewBtnCommit = commitView;
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtvCause = Utils.findRequiredViewAsType(source, R.id.edtv_cause, "field 'mEdtvCause'", EditText.class);
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinner = null;
    target.mAotuInput = null;
    target.mRvChooseImg = null;
    target.mBtnCommit = null;
    target.mEdtvCause = null;

    // The listeners are removed because each one holds the activity through target.
    viewAotuInput.setOnClickListener(null);
    viewAotuInput = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    super.unbind();
  }
}
