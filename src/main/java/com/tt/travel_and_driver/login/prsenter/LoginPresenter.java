/*
 * Presenter contract for the login screen: subclasses implement login and report results to a
 * LoginView.
 */
package com.tt.travel_and_driver.login.prsenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.login.view.LoginView;

/**
 * 登录
 */
public abstract class LoginPresenter<V extends LoginView> extends BasePresenter<V> {

    public abstract void login(String phone, String password);
}
