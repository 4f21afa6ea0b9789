/*
 * StringNetUnit's callbacks in the same order as NetBeanListener, except that onSuc receives the
 * whole reply text instead of parsed data.
 */
package com.tt.travel_and_driver.common.net.listener;

/**
 * 描述：     请求回调，成功时给出原始应答文本
 */
public interface NetStringListener {
    void onLoadStart();

    void onSuc(String result);

    void onFail(int status, String msg);

    void onSysErr(int status, String msg);

    void onNetErr();

    void onLoadFinished();
}
