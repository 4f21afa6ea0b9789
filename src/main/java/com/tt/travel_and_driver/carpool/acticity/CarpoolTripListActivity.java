package com.tt.travel_and_driver.carpool.acticity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.RootActivity;
import com.tt.travel_and_driver.base.adapter.TextListAdapter;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.main.bean.CarpoolOrderListBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼车行程列表
 */
public class CarpoolTripListActivity extends RootActivity {

    private TextListAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_text_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(getString(R.string.tv_carpool_trip_list_title));
        initGoBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_text_list);
        adapter = new TextListAdapter();
        recyclerView.setAdapter(adapter);
        getCarpoolOrderList();
    }

    private void getCarpoolOrderList() {
        new BeanNetUnit<>().setCall(MainCallManager.getCarpoolOrderList())
                .request(new NetBeanListener<CarpoolOrderListBean>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onSuc(CarpoolOrderListBean bean) {
                        List<String> data = new ArrayList<>();
                        for (CarpoolOrderListBean.ListBean item : bean.getList()) {
                            data.add("行程" + item.getTripId() + "  " + item.getDepartTime()
                                    + "\n" + item.getStartPoint() + " → " + item.getEndPoint()
                                    + "\n座位：" + item.getSeatCount() + "  状态：" + item.getStatus());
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
