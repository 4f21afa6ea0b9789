/*
 * Income page built on BaseListActivity. It supplies the title, the bills call from
 * MainCallManager, and toLines, which turns each returned bill into display text.
 */
package com.tt.travel_and_driver.main.activity;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.BaseListActivity;
import com.tt.travel_and_driver.main.bean.GetBillsBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的收入（账单列表）
 */
public class MyIncomeActivity extends BaseListActivity<GetBillsBean> {

    @Override
    protected int attachTitleRes() {
        return R.string.tv_my_income_title;
    }

    @Override
    protected Call listCall() {
        return MainCallManager.getBills();
    }

    @Override
    protected List<String> toLines(GetBillsBean bean) {
        List<String> data = new ArrayList<>();
        // Each bill gives one two-line string; id 7, time T, description D and amount 12.5 give
        // "账单7  T", a line break, then "D  ￥12.5".
        for (GetBillsBean.ListBean item : bean.getList()) {
            data.add("账单" + item.getBillId() + "  " + item.getBillTime()
                    + "\n" + item.getBillDesc() + "  ￥" + item.getAmount());
        }
        return data;
    }
}
