/*
 * Presenter contract for the welcome screen: subclasses implement checkVersion with a version
 * string and package name, and report to a WelcomeView.
 */
package com.tt.travel_and_driver.login.prsenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.login.view.WelcomeView;

/**
 * 描述：     欢迎页presenter：检查版本
 */
public abstract class WelcomePresenter<V extends WelcomeView> extends BasePresenter<V> {
    public abstract void checkVersion(String version, String packageName);
}
