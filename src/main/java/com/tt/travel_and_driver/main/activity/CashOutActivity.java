/*
 * Cash-out page using the shared title-only layout: after the base setup, onCreate sets the
 * cash-out title and turns on the back action.
 */
package com.tt.travel_and_driver.main.activity;

import android.os.Bundle;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.RootActivity;

/**
 * 提现
 */
public class CashOutActivity extends RootActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(getString(R.string.tv_cash_out_title));
        initGoBack();
    }
}
