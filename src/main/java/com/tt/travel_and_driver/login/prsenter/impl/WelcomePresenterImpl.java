/*
 * Asks the server whether a newer app version exists and steers the welcome view by the answer.
 * checkVersion builds the request from LoginCallManager, sends it, and keeps the unit in
 * checkVersionBeanNetUnit so that cancelBiz can cancel it. The listener then either shows an
 * update dialog with the returned URL or opens the main screen. It passes true after a successful
 * check and false after a failure or system error.
 */
package com.tt.travel_and_driver.login.prsenter.impl;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.base.utils.CToast;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.login.bean.VersionBean;
import com.tt.travel_and_driver.login.manager.LoginCallManager;
import com.tt.travel_and_driver.login.prsenter.WelcomePresenter;
import com.tt.travel_and_driver.login.view.WelcomeView;

/**
 * Function description: 检查版本的实现类</br>
 */

public class WelcomePresenterImpl extends WelcomePresenter<WelcomeView> {

    /**
     * Set only by checkVersion, so it is still null if cancelBiz runs before the first check.
     */
    private BeanNetUnit checkVersionBeanNetUnit;
    private BeanNetUnit loginBeanNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(checkVersionBeanNetUnit);
    }

    @Override
    public void checkVersion(String version, String packageName) {
        checkVersionBeanNetUnit = new BeanNetUnit<>()
                .setCall(LoginCallManager.checkVersion(version, packageName))
                .request(new NetBeanListener<VersionBean>() {
                    @Override
                    public void onSuc(VersionBean bean) {
                        Logger.e(String.valueOf(bean));
                        // v is the attached view held by the presenter base. If either the
                        // response or the view is missing, all UI work is skipped.
                        if (bean != null && v != null) {

                            String updateUrl = bean.getUrl_();
                            // Only a non-empty URL counts as an update. A null or "" URL both fall
                            // through to goMainActivity(true).
                            if (!TextUtils.isEmpty(updateUrl)) {
                                v.showUpdateDialog(updateUrl);
                            } else {
                                v.goMainActivity(true);
                            }
                        }
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        CToast.showShort(msg);
                        v.goMainActivity(false);
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        CToast.showShort(msg);
                        v.goMainActivity(false);
                    }
                });
    }
}
