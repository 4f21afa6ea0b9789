/*
 * The constructor looks up the version-name text view and the picture view in the source view and
 * assigns them to WelcomeActivity's fields. unbind nulls both fields and the stored target, and a
 * second unbind throws IllegalStateException.
 */
package com.tt.travel_and_driver.login.acticity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

/**
 * Injects and clears the views of WelcomeActivity.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Without an explicit source, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.tvWelcomeVersionName = Utils.findRequiredViewAsType(source, R.id.tv_welcome_version_name, "field 'tvWelcomeVersionName'", TextView.class);
    target.ivWelcomePic = Utils.findRequiredViewAsType(source, R.id.iv_welcome_pic, "field 'ivWelcomePic'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcomeVersionName = null;
    target.ivWelcomePic = null;
  }
}
