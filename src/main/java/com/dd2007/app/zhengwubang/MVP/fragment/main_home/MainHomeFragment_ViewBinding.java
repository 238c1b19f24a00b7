package com.dd2007.app.zhengwubang.MVP.fragment.main_home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;

/**
 * Binds the views of the home fragment to its fields and routes every clickable view to the single
 * onViewClicked(View) handler, which tells them apart by view id.
 */
public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  private View viewTvLoginGrids;

  private View viewRlGridNum;

  private View viewRlBuildNum;

  private View viewRlHouseNum;

  private View viewRlPublicBuildingsNum;

  private View viewRlPropertyNum;

  private View viewRlCustomerNum;

  private View viewRlCarNum;

  private View viewRlUnitNum;

  private View viewIvScanIcon;

  private View viewLlMessage;

  /**
   * Each lookup throws if the id is missing from the inflated layout, so a layout change that
   * drops or renames one of these ids fails here rather than later with a null field.
   */
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGridNum = Utils.findRequiredViewAsType(source, R.id.tv_gridNum, "field 'tvGridNum'", TextView.class);
    target.tvBuildNum = Utils.findRequiredViewAsType(source, R.id.tv_buildNum, "field 'tvBuildNum'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_houseNum, "field 'tvHouseNum'", TextView.class);
    target.tvPublicBuildingsNum = Utils.findRequiredViewAsType(source, R.id.tv_publicBuildingsNum, "field 'tvPublicBuildingsNum'", TextView.class);
    target.tvPropertyNum = Utils.findRequiredViewAsType(source, R.id.tv_propertyNum, "field 'tvPropertyNum'", TextView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customerNum, "field 'tvCustomerNum'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_carNum, "field 'tvCarNum'", TextView.class);
    target.tvUnitNum = Utils.findRequiredViewAsType(source, R.id.tv_unitNum, "field 'tvUnitNum'", TextView.class);
    // tv_login_grids is both a field and a click target, so it is found once, cast into the field
    // and kept in viewTvLoginGrids for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_login_grids, "field 'tvLoginGrids' and method 'onViewClicked'");
    target.tvLoginGrids = Utils.castView(view, R.id.tv_login_grids, "field 'tvLoginGrids'", TextView.class);
    viewTvLoginGrids = view;
    // DebouncingOnClickListener drops clicks that arrive while one is already being handled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    // The rl_* containers have no field on the fragment; they are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_gridNum, "method 'onViewClicked'");
    viewRlGridNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buildNum, "method 'onViewClicked'");
    viewRlBuildNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_houseNum, "method 'onViewClicked'");
    viewRlHouseNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publicBuildingsNum, "method 'onViewClicked'");
    viewRlPublicBuildingsNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_propertyNum, "method 'onViewClicked'");
    viewRlPropertyNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customerNum, "method 'onViewClicked'");
    viewRlCustomerNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_carNum, "method 'onViewClicked'");
    viewRlCarNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unitNum, "method 'onViewClicked'");
    viewRlUnitNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_icon, "method 'onViewClicked'");
    viewIvScanIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    viewLlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called once when the fragment's view goes away; a second call throws because target is already
   * null.
   */
  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails at the check above instead of
    // touching fields again.
    this.target = null;

    target.recyclerView = null;
    target.tvGridNum = null;
    target.tvBuildNum = null;
    target.tvHouseNum = null;
    target.tvPublicBuildingsNum = null;
    target.tvPropertyNum = null;
    target.tvCustomerNum = null;
    target.tvCarNum = null;
    target.tvUnitNum = null;
    target.tvLoginGrids = null;
    target.tvMessageNum = null;
    target.tvMessageTime = null;

    // Listeners are removed because each one holds the fragment as target; leaving them would keep
    // the fragment reachable through its old views.
    viewTvLoginGrids.setOnClickListener(null);
    viewTvLoginGrids = null;
    viewRlGridNum.setOnClickListener(null);
    viewRlGridNum = null;
    viewRlBuildNum.setOnClickListener(null);
    viewRlBuildNum = null;
    viewRlHouseNum.setOnClickListener(null);
    viewRlHouseNum = null;
    viewRlPublicBuildingsNum.setOnClickListener(null);
    viewRlPublicBuildingsNum = null;
    viewRlPropertyNum.setOnClickListener(null);
    viewRlPropertyNum = null;
    viewRlCustomerNum.setOnClickListener(null);
    viewRlCustomerNum = null;
    viewRlCarNum.setOnClickListener(null);
    viewRlCarNum = null;
    viewRlUnitNum.setOnClickListener(null);
    viewRlUnitNum = null;
    viewIvScanIcon.setOnClickListener(null);
    viewIvScanIcon = null;
    viewLlMessage.setOnClickListener(null);
    viewLlMessage = null;
  }
}
