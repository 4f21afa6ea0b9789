package com.tt.travel_and_driver.main.presenter.impl;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.common.net.unit.StringNetUnit;
import com.tt.travel_and_driver.main.bean.OpenOrderBean;
import com.tt.travel_and_driver.main.bean.QueryOrderListBean;
import com.tt.travel_and_driver.main.bean.WorkoutBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;
import com.tt.travel_and_driver.main.presenter.MainPresenter;
import com.tt.travel_and_driver.main.view.MainView;

/**
 * 首页的实现类
 */
public class MainPresenterImpl extends MainPresenter<MainView> {

    private StringNetUnit verifyWokeTimeNetUnit;
    private BeanNetUnit workoutNetUnit;
    private BeanNetUnit queryorderlistNetUnit;
    private BeanNetUnit getBookingOrderListNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(verifyWokeTimeNetUnit, workoutNetUnit, queryorderlistNetUnit, getBookingOrderListNetUnit);
    }

    /**
     * 出车
     */
    @Override
    public void verifyWokeTime() {
        verifyWokeTimeNetUnit = new StringNetUnit().setCall(MainCallManager.verifyWokeTime())
                .request(new NetStringListener() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onSuc(String result) {
                        SPUtils.putBoolean("isOnDuty", true);
                        v.showOnDuty(true);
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

    /**
     * 收车
     */
    @Override
    public void workout() {
        workoutNetUnit = new BeanNetUnit<>().setCall(MainCallManager.workout())
                .request(new NetBeanListener<WorkoutBean>() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onSuc(WorkoutBean bean) {
                        SPUtils.putBoolean("isOnDuty", false);
                        v.showOnDuty(false);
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

    /**
     * 司机的订单
     */
    @Override
    public void queryorderlist() {
        queryorderlistNetUnit = new BeanNetUnit<>().setCall(MainCallManager.queryorderlist())
                .request(new NetBeanListener<QueryOrderListBean>() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onSuc(QueryOrderListBean bean) {
                        v.showOrders(bean.getList());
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
                        v.loadFinished();
                    }
                });
    }

    /**
     * 预约订单
     */
    @Override
    public void getBookingOrderList() {
        getBookingOrderListNetUnit = new BeanNetUnit<>().setCall(MainCallManager.getBookingOrderList())
                .request(new NetBeanListener<OpenOrderBean>() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onSuc(OpenOrderBean bean) {
                        v.showBookOrders(bean.getList());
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
                        v.loadFinished();
                    }
                });
    }
}
