/*
 * Wires the views of MainActivity's layout into the activity's fields and routes taps to its click
 * handler, in the style of a ButterKnife binding. The constructor looks up each required view
 * under the given root and stores it in the matching field on the target. Nine of those views also
 * get a debounced click listener that forwards to target.onViewClicked. unbind() later clears
 * every field and detaches every listener, and it may run only once per binding.
 */
package com.tt.travel_and_driver.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.widget.XRecyclerView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs; null afterwards, which is how a second unbind() call
   * is detected.
   */
  private MainActivity target;

  /**
   * Each ...Bound field keeps a view that received a click listener, so unbind() can remove that
   * listener even after the target's field is nulled; views bound without a listener get no such
   * field.
   */
  private View ivMainMyBound;

  private View ivMainFaceBound;

  private View tvHomeServicePointBound;

  private View tvHomeTodayTurnoverBound;

  private View tvHomeAcceptNumberBound;

  private View tvHomeOnlineDurationBound;

  private View btHomeStartBound;

  private View tvMainNewEnergyOrdersBound;

  private View tvMainNewEnergyBookOrdersBound;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * attached when this runs or the required lookups will fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type makes the Utils lookup throw, so construction stops part-way
   * with only the earlier fields filled. The description string only feeds that error message.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_main_my, "field 'ivMainMy' and method 'onViewClicked'");
    target.ivMainMy = Utils.castView(view, R.id.iv_main_my, "field 'ivMainMy'", ImageView.class);
    ivMainMyBound = view;
    // All nine listeners call the same onViewClicked and pass the clicked view, so the handler
    // must tell sources apart by the view itself; the debouncing base class suppresses repeat taps
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener, so there is nothing to detach for it in unbind().
    target.ivMainHome = Utils.findRequiredViewAsType(source, R.id.iv_main_home, "field 'ivMainHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_face, "field 'ivMainFace' and method 'onViewClicked'");
    target.ivMainFace = Utils.castView(view, R.id.iv_main_face, "field 'ivMainFace'", ImageView.class);
    ivMainFaceBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_home_service_point, "field 'tvHomeServicePoint' and method 'onViewClicked'");
    target.tvHomeServicePoint = Utils.castView(view, R.id.tv_home_service_point, "field 'tvHomeServicePoint'", TextView.class);
    tvHomeServicePointBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_today_turnover, "field 'tvHomeTodayTurnover' and method 'onViewClicked'");
    target.tvHomeTodayTurnover = Utils.castView(view, R.id.tv_home_today_turnover, "field 'tvHomeTodayTurnover'", TextView.class);
    tvHomeTodayTurnoverBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_accept_number, "field 'tvHomeAcceptNumber' and method 'onViewClicked'");
    target.tvHomeAcceptNumber = Utils.castView(view, R.id.tv_home_accept_number, "field 'tvHomeAcceptNumber'", TextView.class);
    tvHomeAcceptNumberBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_online_duration, "field 'tvHomeOnlineDuration' and method 'onViewClicked'");
    target.tvHomeOnlineDuration = Utils.castView(view, R.id.tv_home_online_duration, "field 'tvHomeOnlineDuration'", TextView.class);
    tvHomeOnlineDurationBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHomeDailyDetail = Utils.findRequiredViewAsType(source, R.id.ll_home_daily_detail, "field 'llHomeDailyDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_home_start, "field 'btHomeStart' and method 'onViewClicked'");
    target.btHomeStart = Utils.castView(view, R.id.bt_home_start, "field 'btHomeStart'", Button.class);
    btHomeStartBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The carpool list is typed as the project's XRecyclerView, while the two new-energy lists
    // below are plain RecyclerView; changing a layout tag requires the matching class here or the
    // cast fails.
    target.xrclvHomeCarpoolOrders = Utils.findRequiredViewAsType(source, R.id.xrclv_home_carpool_orders, "field 'xrclvHomeCarpoolOrders'", XRecyclerView.class);
    target.xrclvHomeNewEnergyOrders = Utils.findRequiredViewAsType(source, R.id.xrclv_home_new_energy_orders, "field 'xrclvHomeNewEnergyOrders'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_main_new_energy_orders, "field 'tvMainNewEnergyOrders' and method 'onViewClicked'");
    target.tvMainNewEnergyOrders = Utils.castView(view, R.id.tv_main_new_energy_orders, "field 'tvMainNewEnergyOrders'", TextView.class);
    tvMainNewEnergyOrdersBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_new_energy_book_orders, "field 'tvMainNewEnergyBookOrders' and method 'onViewClicked'");
    target.tvMainNewEnergyBookOrders = Utils.castView(view, R.id.tv_main_new_energy_book_orders, "field 'tvMainNewEnergyBookOrders'", TextView.class);
    tvMainNewEnergyBookOrdersBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrclvHomeNewEnergyBookOrders = Utils.findRequiredViewAsType(source, R.id.xrclv_home_new_energy_book_orders, "field 'xrclvHomeNewEnergyBookOrders'", RecyclerView.class);
    target.swipeMain = Utils.findRequiredViewAsType(source, R.id.swipe_main, "field 'swipeMain'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before doing anything else, so a repeated
    // call fails fast with the exception rather than touching views twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all sixteen view fields on the activity so it no longer holds the view hierarchy once
    // bindings are released.
    target.ivMainMy = null;
    target.ivMainHome = null;
    target.ivMainFace = null;
    target.toolbarMain = null;
    target.tvHomeServicePoint = null;
    target.tvHomeTodayTurnover = null;
    target.tvHomeAcceptNumber = null;
    target.tvHomeOnlineDuration = null;
    target.llHomeDailyDetail = null;
    target.btHomeStart = null;
    target.xrclvHomeCarpoolOrders = null;
    target.xrclvHomeNewEnergyOrders = null;
    target.tvMainNewEnergyOrders = null;
    target.tvMainNewEnergyBookOrders = null;
    target.xrclvHomeNewEnergyBookOrders = null;
    target.swipeMain = null;

    // The anonymous listeners capture the activity, so clearing them is what stops these nine
    // views from keeping the activity reachable.
    ivMainMyBound.setOnClickListener(null);
    ivMainMyBound = null;
    ivMainFaceBound.setOnClickListener(null);
    ivMainFaceBound = null;
    tvHomeServicePointBound.setOnClickListener(null);
    tvHomeServicePointBound = null;
    tvHomeTodayTurnoverBound.setOnClickListener(null);
    tvHomeTodayTurnoverBound = null;
    tvHomeAcceptNumberBound.setOnClickListener(null);
    tvHomeAcceptNumberBound = null;
    tvHomeOnlineDurationBound.setOnClickListener(null);
    tvHomeOnlineDurationBound = null;
    btHomeStartBound.setOnClickListener(null);
    btHomeStartBound = null;
    tvMainNewEnergyOrdersBound.setOnClickListener(null);
    tvMainNewEnergyOrdersBound = null;
    tvMainNewEnergyBookOrdersBound.setOnClickListener(null);
    tvMainNewEnergyBookOrdersBound = null;
  }
}
