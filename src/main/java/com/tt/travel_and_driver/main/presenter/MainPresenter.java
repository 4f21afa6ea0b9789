/*
 * Declares the home screen's requests for a MainView: going on duty (verifyWorkTime), going off
 * duty (workout), and loading the order list and the booking list.
 */
package com.tt.travel_and_driver.main.presenter;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.main.view.MainView;

/**
 * 首页：出车、收车、订单列表
 */
public abstract class MainPresenter<V extends MainView> extends BasePresenter<V> {

    public abstract void verifyWorkTime();

    public abstract void workout();

    public abstract void queryorderlist();

    public abstract void getBookingOrderList();
}
