package com.dd2007.app.zhengwubang.MVP.fragment.main_mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of the mine fragment and sends all click targets to onViewClicked(View).
 */
public class MainMineFragment_ViewBinding implements Unbinder {
  private MainMineFragment target;

  private View viewBtnQuit;

  private View viewLlMineSuggestion;

  private View viewLlFragMineEditInfo;

  private View viewIvSetting;

  private View viewLlMyMessage;

  private View viewLlGonggao;

  private View viewLlBangzhu;

  private View viewLlMyPartyMember;

  public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
    this.target = target;

    View view;
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    // btn_quit and ll_mine_suggestion are both fields and click targets, so each is found once and
    // cast into its field.
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'mBtnQuit' and method 'onViewClicked'");
    target.mBtnQuit = Utils.castView(view, R.id.btn_quit, "field 'mBtnQuit'", Button.class);
    viewBtnQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_suggestion, "field 'mLlMineSuggestion' and method 'onViewClicked'");
    target.mLlMineSuggestion = Utils.castView(view, R.id.ll_mine_suggestion, "field 'mLlMineSuggestion'", LinearLayout.class);
    viewLlMineSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.rvDutyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_duty_recyclerView, "field 'rvDutyRecyclerView'", RecyclerView.class);
    target.tvVesioncode = Utils.findRequiredViewAsType(source, R.id.tv_vesioncode, "field 'tvVesioncode'", TextView.class);
    // The remaining click targets have no fragment field and are kept only so unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_frag_mine_editInfo, "method 'onViewClicked'");
    viewLlFragMineEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message, "method 'onViewClicked'");
    viewLlMyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_gonggao and ll_bangzhu get listeners here, but onViewClicked has no case for them.
    view = Utils.findRequiredView(source, R.id.ll_gonggao, "method 'onViewClicked'");
    viewLlGonggao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bangzhu, "method 'onViewClicked'");
    viewLlBangzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_party_member, "method 'onViewClicked'");
    viewLlMyPartyMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once; a second call throws because target has been cleared.
   */
  @Override
  public void unbind() {
    MainMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserIcon = null;
    target.mBtnQuit = null;
    target.tvUserName = null;
    target.mLlMineSuggestion = null;
    target.mSmartRefresh = null;
    target.rvDutyRecyclerView = null;
    target.tvVesioncode = null;

    // Listeners hold the fragment, so they are removed to let it be released along with its old
    // views.
    viewBtnQuit.setOnClickListener(null);
    viewBtnQuit = null;
    viewLlMineSuggestion.setOnClickListener(null);
    viewLlMineSuggestion = null;
    viewLlFragMineEditInfo.setOnClickListener(null);
    viewLlFragMineEditInfo = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewLlMyMessage.setOnClickListener(null);
    viewLlMyMessage = null;
    viewLlGonggao.setOnClickListener(null);
    viewLlGonggao = null;
    viewLlBangzhu.setOnClickListener(null);
    viewLlBangzhu = null;
    viewLlMyPartyMember.setOnClickListener(null);
    viewLlMyPartyMember = null;
  }
}
