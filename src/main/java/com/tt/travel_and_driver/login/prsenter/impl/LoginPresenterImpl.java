/*
 * Runs the driver login request and keeps its result. login builds a call from the phone, the
 * password and a per-install device id. It keeps the running request so cancelBiz can cancel it,
 * and on success writes the returned profile into SPUtils before notifying the view. Server and
 * system failures show their message as a toast; network errors and the load start and finish
 * callbacks do nothing.
 */
package com.tt.travel_and_driver.login.prsenter.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.login.bean.LoginBean;
import com.tt.travel_and_driver.login.manager.LoginCallManager;
import com.tt.travel_and_driver.login.prsenter.LoginPresenter;
import com.tt.travel_and_driver.login.view.LoginView;

import java.util.UUID;

/**
 * 登录的实现类
 */
public class LoginPresenterImpl extends LoginPresenter<LoginView> {

    /**
     * Replaced on each login call, so cancelBiz cancels only the most recent request.
     */
    private BeanNetUnit loginBeanNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(loginBeanNetUnit);
    }

    @Override
    public void login(String phone, String password) {
        loginBeanNetUnit = new BeanNetUnit<>()
                .setCall(LoginCallManager.login(phone, password, getDeviceIdentification()))
                .request(new NetBeanListener<LoginBean>() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onSuc(LoginBean bean) {
                        // isLogin and all driver fields are written before loginSuccess, so the
                        // next screen can already read them. The driverId saved here is what
                        // MainCallManager sends with each request.
                        SPUtils.putBoolean("isLogin", true);
                        SPUtils.putString("driverId", bean.getId());
                        SPUtils.putString("driverPhone", bean.getPhoneNumber());
                        SPUtils.putString("driverUuid", bean.getUuid());
                        SPUtils.putString("driverName", bean.getName());
                        SPUtils.putString("driverNice", bean.getNickName());
                        SPUtils.putString("driverPictureUrl", bean.getUserPicture());
                        SPUtils.putString("driverType", bean.getDriverType());
                        // Skipped when the view is no longer attached by the time the response
                        // arrives.
                        if (v != null) {
                            v.loginSuccess();
                        }
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }
                });
    }

    /**
     * 设备识别码：第一次登录时生成，之后一直使用（单独保存，退出登录不清除）
     */
    private String getDeviceIdentification() {
        SharedPreferences device = MyApplication.getInstance().getSharedPreferences("device", Context.MODE_PRIVATE);
        String deviceIdentification = device.getString("deviceIdentification", "");
        // isEmpty covers both a missing key (read back as the default "") and a stored empty
        // value; either case creates a new random UUID.
        if (TextUtils.isEmpty(deviceIdentification)) {
            deviceIdentification = UUID.randomUUID().toString();
            // apply writes in the background; the id returned below is the new value in both
            // paths.
            device.edit().putString("deviceIdentification", deviceIdentification).apply();
        }
        return deviceIdentification;
    }
}
