/*
 * Declares how a vehicle is bound to a booking order for a NewEnergyBookOrderView;
 * NewEnergyBookOrderPresenterImpl implements it.
 */
package com.tt.travel_and_driver.newenergy.presenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.newenergy.view.NewEnergyBookOrderView;

/**
 * 预约订单绑定车辆
 */
public abstract class NewEnergyBookOrderPresenter<V extends NewEnergyBookOrderView> extends BasePresenter<V> {

    public abstract void bindVehicle(String orderId);
}
