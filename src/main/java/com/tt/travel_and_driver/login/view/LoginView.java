/*
 * Login screen callback: LoginPresenterImpl calls loginSuccess only after the driver profile is
 * saved.
 */
package com.tt.travel_and_driver.login.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 登录页面
 */
public interface LoginView extends IBaseView {

    void loginSuccess();
}
