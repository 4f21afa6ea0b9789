/*
 * Sends one bind request for an order using the vehicleId stored in SPUtils, and keeps its net
 * unit so that cancelBiz can cancel it. Success calls bindSuccess on the view, while a business
 * failure or a system error shows the server's message as a toast. Load start, load finish and
 * network errors leave the view unchanged.
 */
package com.tt.travel_and_driver.newenergy.presenter.impl;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.main.bean.DriverBindVehicleBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;
import com.tt.travel_and_driver.newenergy.presenter.NewEnergyBookOrderPresenter;
import com.tt.travel_and_driver.newenergy.view.NewEnergyBookOrderView;

/**
 * 预约订单绑定车辆的实现类
 */
public class NewEnergyBookOrderPresenterImpl extends NewEnergyBookOrderPresenter<NewEnergyBookOrderView> {

    /**
     * Only the latest bind request is held, so cancelBiz can reach only that one.
     */
    private BeanNetUnit bindVehicleNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(bindVehicleNetUnit);
    }

    @Override
    public void bindVehicle(String orderId) {
        bindVehicleNetUnit = new BeanNetUnit<>()
                .setCall(MainCallManager.bindVehicle(orderId, SPUtils.getString("vehicleId", "")))
                .request(new NetBeanListener<DriverBindVehicleBean>() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onSuc(DriverBindVehicleBean bean) {
                        v.bindSuccess();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }
                });
    }
}
