package com.tt.travel_and_driver.newenergy.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.RootActivity;
import com.tt.travel_and_driver.base.adapter.TextListAdapter;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.main.bean.QueryOrderListBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 新能源订单记录
 */
public class NewEnergyOrderListActivity extends RootActivity {

    private TextListAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_text_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(getString(R.string.tv_new_energy_order_list_title));
        initGoBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_text_list);
        adapter = new TextListAdapter();
        recyclerView.setAdapter(adapter);
        queryorderlist();
    }

    private void queryorderlist() {
        new BeanNetUnit<>().setCall(MainCallManager.queryorderlist())
                .request(new NetBeanListener<QueryOrderListBean>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onSuc(QueryOrderListBean bean) {
                        List<String> data = new ArrayList<>();
                        for (QueryOrderListBean.ListBean item : bean.getList()) {
                            data.add("订单" + item.getOrderId() + "  " + item.getOrderType() + "  " + item.getOrderTime()
                                    + "\n" + item.getStartPoint() + " → " + item.getEndPoint()
                                    + "\n状态：" + item.getStatus());
                        }
                        adapter.setData(data);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        toast(message);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        toast(message);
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
