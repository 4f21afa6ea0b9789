/*
 * Lists the driver's order records through BaseListActivity, which is given the title, the
 * queryorderlist call, and a way to turn the reply into text rows.
 */
package com.tt.travel_and_driver.newenergy.activity;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.BaseListActivity;
import com.tt.travel_and_driver.main.bean.QueryOrderListBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 新能源订单记录
 */
public class NewEnergyOrderListActivity extends BaseListActivity<QueryOrderListBean> {

    @Override
    protected int attachTitleRes() {
        return R.string.tv_new_energy_order_list_title;
    }

    @Override
    protected Call listCall() {
        return MainCallManager.queryorderlist();
    }

    @Override
    protected List<String> toLines(QueryOrderListBean bean) {
        // Produces one string per order, in reply order; an empty list gives no rows. Example:
        // order 7 from A to B becomes "订单7  type  time\nA → B\n状态：status".
        List<String> data = new ArrayList<>();
        for (QueryOrderListBean.ListBean item : bean.getList()) {
            data.add("订单" + item.getOrderId() + "  " + item.getOrderType() + "  " + item.getOrderTime()
                    + "\n" + item.getStartPoint() + " → " + item.getEndPoint()
                    + "\n状态：" + item.getStatus());
        }
        return data;
    }
}
