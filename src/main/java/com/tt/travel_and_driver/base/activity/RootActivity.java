/*
 * Shared activity base: onCreate inflates the layout the subclass picks and binds ButterKnife
 * views, onDestroy releases that binding, and helpers set the page title, make the back icon call
 * finish, show toasts and start activities. Layouts used with setPageTitle and initGoBack must
 * contain tv_page_title and iv_go_back.
 */
package com.tt.travel_and_driver.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.utils.CToast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 描述：     页面基类：加载布局、绑定控件、标题与返回
 */
public abstract class RootActivity extends AppCompatActivity {

    protected Activity activity;
    private Unbinder unbinder;

    protected abstract int attachLayoutRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The content view is set before binding because ButterKnife looks views up in the
        // inflated layout.
        setContentView(attachLayoutRes());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    protected void setPageTitle(String title) {
        ((TextView) findViewById(R.id.tv_page_title)).setText(title);
    }

    protected void initGoBack() {
        findViewById(R.id.iv_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void toast(String msg) {
        CToast.showShort(msg);
    }

    protected void goActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }
}
