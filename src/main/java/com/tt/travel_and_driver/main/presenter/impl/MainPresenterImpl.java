/*
 * Runs the home screen's four requests through net units and routes their replies to MainView.
 * Going on duty (verifyWorkTime) and going off duty (workout) share DutyListener, which saves the
 * new state under isOnDuty and then shows it. The two list requests share Listener, which shows
 * failures as toasts and ends the view's loading. Each unit is kept in a field so that cancelBiz
 * can cancel all four together.
 */
package com.tt.travel_and_driver.main.presenter.impl;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.common.net.unit.StringNetUnit;
import com.tt.travel_and_driver.main.bean.OpenOrderBean;
import com.tt.travel_and_driver.main.bean.QueryOrderListBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;
import com.tt.travel_and_driver.main.presenter.MainPresenter;
import com.tt.travel_and_driver.main.view.MainView;

/**
 * 首页的实现类
 */
public class MainPresenterImpl extends MainPresenter<MainView> {

    private StringNetUnit verifyWorkTimeNetUnit;
    /**
     * Each field holds only the latest unit of its kind; calling a request again replaces it, and
     * cancelBiz then reaches only that newest unit.
     */
    private BeanNetUnit workoutNetUnit, queryorderlistNetUnit, getBookingOrderListNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(verifyWorkTimeNetUnit, workoutNetUnit, queryorderlistNetUnit, getBookingOrderListNetUnit);
    }

    @Override
    public void verifyWorkTime() {
        // verifyWorkTime replies with plain text, hence the StringNetUnit; passing true marks the
        // driver as on duty once the call succeeds.
        verifyWorkTimeNetUnit = new StringNetUnit().setCall(MainCallManager.verifyWorkTime()).request(new DutyListener(true));
    }

    @Override
    public void workout() {
        // workout replies with a bean and, on success, marks the driver as off duty.
        workoutNetUnit = new BeanNetUnit<>().setCall(MainCallManager.workout()).request(new DutyListener(false));
    }

    @Override
    public void queryorderlist() {
        queryorderlistNetUnit = new BeanNetUnit<>().setCall(MainCallManager.queryorderlist())
                .request(new Listener<QueryOrderListBean>() {
                    @Override
                    public void onSuc(QueryOrderListBean bean) {
                        v.showOrders(bean.getList());
                    }
                });
    }

    @Override
    public void getBookingOrderList() {
        getBookingOrderListNetUnit = new BeanNetUnit<>().setCall(MainCallManager.getBookingOrderList())
                .request(new Listener<OpenOrderBean>() {
                    @Override
                    public void onSuc(OpenOrderBean bean) {
                        v.showBookOrders(bean.getList());
                    }
                });
    }

    /** 列表请求的回调：失败提示服务端的消息，结束时停止下拉刷新 */
    private abstract class Listener<T> implements NetBeanListener<T> {
        /**
         * Load start and network errors cause no change to the view; only onFail and onSysErr
         * report anything, by showing the server's msg.
         */
        @Override
        public void onLoadStart() {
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
            v.loadFinished();
        }
    }

    /** 出车/收车的回调：成功后记下并显示状态，结束时不动下拉刷新 */
    private class DutyListener extends Listener<Object> implements NetStringListener {
        private final boolean onDuty;

        DutyListener(boolean onDuty) {
            this.onDuty = onDuty;
        }

        /** 收车：data 为 WorkoutBean */
        @Override
        public void onSuc(Object bean) {
            // The flag is saved before the view is told, so anything that reads isOnDuty
            // afterwards sees the new value.
            SPUtils.putBoolean("isOnDuty", onDuty);
            v.showOnDuty(onDuty);
        }

        /** 出车：整个应答文本 */
        @Override
        public void onSuc(String result) {
            // The cast selects the Object overload, so both kinds of reply end in the same
            // save-and-show step instead of this method calling itself forever.
            onSuc((Object) result);
        }

        /**
         * Replaces Listener's call to v.loadFinished() with nothing.
         */
        @Override
        public void onLoadFinished() {
        }
    }
}
