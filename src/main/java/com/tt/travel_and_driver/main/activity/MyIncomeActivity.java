package com.tt.travel_and_driver.main.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.RootActivity;
import com.tt.travel_and_driver.base.adapter.TextListAdapter;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.main.bean.GetBillsBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收入（账单列表）
 */
public class MyIncomeActivity extends RootActivity {

    private TextListAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_text_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(getString(R.string.tv_my_income_title));
        initGoBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_text_list);
        adapter = new TextListAdapter();
        recyclerView.setAdapter(adapter);
        getBills();
    }

    private void getBills() {
        new BeanNetUnit<>().setCall(MainCallManager.getBills())
                .request(new NetBeanListener<GetBillsBean>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onSuc(GetBillsBean bean) {
                        List<String> data = new ArrayList<>();
                        for (GetBillsBean.ListBean item : bean.getList()) {
                            data.add("账单" + item.getBillId() + "  " + item.getBillTime()
                                    + "\n" + item.getBillDesc() + "  ￥" + item.getAmount());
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
