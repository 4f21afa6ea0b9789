/*
 * A Butter Knife binding that ties the views in a booking-order layout to fields of
 * NewEnergyBookOrderActivity. The constructor looks up each required view by ID, writes it into
 * the activity and attaches a debounced click handler to the bind-order text. unbind() clears
 * those fields and the listener, and it may only be called once per binding.
 */
package com.tt.travel_and_driver.newenergy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

public class NewEnergyBookOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(), and unbind() also uses it as a flag, since null means the
   * bindings are gone.
   */
  private NewEnergyBookOrderActivity target;

  /**
   * Keeps the clicked view so unbind() can remove its listener after the activity field has been
   * cleared.
   */
  private View tvNewEnergyBindOrderView;

  /**
   * Uses the window's decor view as the root, so every ID is searched across the whole activity
   * window.
   */
  public NewEnergyBookOrderActivity_ViewBinding(NewEnergyBookOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewEnergyBookOrderActivity_ViewBinding(final NewEnergyBookOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view is not of the given class,
    // and the quoted text is used in that error message.
    target.tvNewEnergyBindOrderOrderType = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_bind_order_order_type, "field 'tvNewEnergyBindOrderOrderType'", TextView.class);
    target.tvNewEnergyBindOrderOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_bind_order_order_time, "field 'tvNewEnergyBindOrderOrderTime'", TextView.class);
    target.llNewNenergyBindOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_new_nenergy_bind_order_time, "field 'llNewNenergyBindOrderTime'", LinearLayout.class);
    target.tvNewEnergyBindOrderStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_bind_order_start_point, "field 'tvNewEnergyBindOrderStartPoint'", TextView.class);
    target.llNewEnergyBindOrderStartpoint = Utils.findRequiredViewAsType(source, R.id.ll_new_energy_bind_order_startpoint, "field 'llNewEnergyBindOrderStartpoint'", LinearLayout.class);
    target.tvNewEnergyBindOrderEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_bind_order_end_point, "field 'tvNewEnergyBindOrderEndPoint'", TextView.class);
    target.llNewEnergyBindOrderEndpoint = Utils.findRequiredViewAsType(source, R.id.ll_new_energy_bind_order_endpoint, "field 'llNewEnergyBindOrderEndpoint'", LinearLayout.class);
    target.llNewNenergyBindOrderAddress = Utils.findRequiredViewAsType(source, R.id.ll_new_nenergy_bind_order_address, "field 'llNewNenergyBindOrderAddress'", RelativeLayout.class);
    // Looked up as a plain View first, so one reference can serve both the cast field and the
    // listener setup.
    view = Utils.findRequiredView(source, R.id.tv_new_energy_bind_order, "field 'tvNewEnergyBindOrder' and method 'onViewClicked'");
    target.tvNewEnergyBindOrder = Utils.castView(view, R.id.tv_new_energy_bind_order, "field 'tvNewEnergyBindOrder'", TextView.class);
    tvNewEnergyBindOrderView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
    // handled, so onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls back into the activity with no argument, so the handler cannot tell which view
        // fired it.
        target.onViewClicked();
      }
    });
    // Bound last, but this field is used no differently from the earlier ones and the order has no
    // effect.
    target.tvNewEnergyBindOrderCountDown = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_bind_order_count_down, "field 'tvNewEnergyBindOrderCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    NewEnergyBookOrderActivity target = this.target;
    // A second unbind() fails fast instead of trying to clear fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call sees that the bindings are gone even while this
    // one is still running.
    this.target = null;

    target.tvNewEnergyBindOrderOrderType = null;
    target.tvNewEnergyBindOrderOrderTime = null;
    target.llNewNenergyBindOrderTime = null;
    target.tvNewEnergyBindOrderStartPoint = null;
    target.llNewEnergyBindOrderStartpoint = null;
    target.tvNewEnergyBindOrderEndPoint = null;
    target.llNewEnergyBindOrderEndpoint = null;
    target.llNewNenergyBindOrderAddress = null;
    target.tvNewEnergyBindOrder = null;
    target.tvNewEnergyBindOrderCountDown = null;

    // Removing the listener breaks the view's link to the anonymous class, which captured target,
    // so the activity is no longer reachable through it.
    tvNewEnergyBindOrderView.setOnClickListener(null);
    tvNewEnergyBindOrderView = null;
  }
}
