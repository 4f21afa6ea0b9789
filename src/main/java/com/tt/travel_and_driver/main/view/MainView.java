/*
 * Home screen callbacks that MainPresenterImpl uses for the duty state, both order lists, toasts
 * and the end of loading.
 */
package com.tt.travel_and_driver.main.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.main.bean.QueryOrderListBean;

import java.util.List;

/**
 * 首页
 */
public interface MainView extends IBaseView {

    void showOnDuty(boolean isOnDuty);

    void showOrders(List<QueryOrderListBean.ListBean> list);

    void showBookOrders(List<QueryOrderListBean.ListBean> list);

    void loadFinished();
}
