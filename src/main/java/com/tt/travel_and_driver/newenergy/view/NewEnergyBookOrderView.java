/*
 * View contract for the booking-order screen that adds a single callback, bindSuccess, to the base
 * view methods.
 */
package com.tt.travel_and_driver.newenergy.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 预约订单详情
 */
public interface NewEnergyBookOrderView extends IBaseView {

    void bindSuccess();
}
