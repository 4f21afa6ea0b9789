/*
 * Callbacks a WelcomePresenter drives: either an update prompt carrying a package address, or
 * moving on.
 */
package com.tt.travel_and_driver.login.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 描述：     欢迎页：版本更新提示，进入主页或登录页
 */
public interface WelcomeView extends IBaseView {
    void showUpdateDialog(String url);

    void goMainActivity(boolean isFirst);
}
