/*
 * Carpool trip list screen: it fetches entries through MainCallManager.getCarpoolOrderList and
 * turns each one into a three-line row: trip id and departure time, start → end, then seat count
 * and status.
 */
package com.tt.travel_and_driver.carpool.acticity;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.BaseListActivity;
import com.tt.travel_and_driver.main.bean.CarpoolOrderListBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 拼车行程列表
 */
public class CarpoolTripListActivity extends BaseListActivity<CarpoolOrderListBean> {

    @Override
    protected int attachTitleRes() {
        return R.string.tv_carpool_trip_list_title;
    }

    @Override
    protected Call listCall() {
        return MainCallManager.getCarpoolOrderList();
    }

    @Override
    protected List<String> toLines(CarpoolOrderListBean bean) {
        List<String> data = new ArrayList<>();
        // getList must be non-null; an empty list simply shows no rows.
        for (CarpoolOrderListBean.ListBean item : bean.getList()) {
            data.add("行程" + item.getTripId() + "  " + item.getDepartTime()
                    + "\n" + item.getStartPoint() + " → " + item.getEndPoint()
                    + "\n座位：" + item.getSeatCount() + "  状态：" + item.getStatus());
        }
        return data;
    }
}
