/*
 * Looks up the ProgressBarWebView under the given root view and stores it in the activity's field,
 * then clears that field on unbind. The one-argument constructor uses the window's decor view as
 * the root, so the layout must already be set.
 */
package com.tt.travel_and_driver.base.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tamic.jswebview.view.ProgressBarWebView;
import com.tt.travel_and_driver.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a ProgressBarWebView, so a broken layout
    // fails at bind time.
    target.mPbwbCommon = Utils.findRequiredViewAsType(source, R.id.pbwb_common, "field 'mPbwbCommon'", ProgressBarWebView.class);
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the web view be collected with the activity.
    target.mPbwbCommon = null;
  }
}
