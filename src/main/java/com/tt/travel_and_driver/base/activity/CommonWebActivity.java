/*
 * Shows a web page in a ProgressBarWebView, with the URL and page title taken from the intent
 * extras "urlPath" and "urlTitle". onCreate reads those extras first, then configures the web view
 * and loads the URL, then sets the title and back handling. That order matters, because initView
 * and setPageTitle read the fields that initData fills.
 */
package com.tt.travel_and_driver.base.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.tamic.jswebview.view.ProgressBarWebView;
import com.tt.travel_and_driver.R;

/**
 * 描述：     公用web页面
 */
public class CommonWebActivity extends RootActivity {
    /**
     * Package-private so CommonWebActivity_ViewBinding can assign it from R.id.pbwb_common.
     */
    ProgressBarWebView mPbwbCommon;


    private String url;
    private String title;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initView and setPageTitle, or they would see a null url and title.
        initData();

        initView();

        setPageTitle(title);

        initGoBack();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both fields are null when the caller omits the extra.
        url = getIntent().getStringExtra("urlPath");
        title = getIntent().getStringExtra("urlTitle");
    }

    /**
     * 初始化界面
     */
    private void initView() {
        //webView本身设置
        mPbwbCommon.getWebView().getSettings().setJavaScriptEnabled(true); //允许javascript脚本
        mPbwbCommon.getWebView().getSettings().setSupportZoom(true); //支持缩放
        mPbwbCommon.getWebView().getSettings().setBuiltInZoomControls(true);//显示放大缩小控件
        mPbwbCommon.getWebView().getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        mPbwbCommon.getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        mPbwbCommon.getWebView().getSettings().setLoadWithOverviewMode(true);//将图片调整到适合webview的大小

        // Loaded only after every setting is applied, so the first page already uses them.
        mPbwbCommon.loadUrl(url);
    }
}
