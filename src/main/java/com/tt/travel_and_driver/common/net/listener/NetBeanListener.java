/*
 * BeanNetUnit's callbacks: onLoadStart first, then one outcome, then onLoadFinished; a cancelled
 * call that fails reports neither outcome nor finish.
 */
package com.tt.travel_and_driver.common.net.listener;

/**
 * 描述：     请求回调，成功时给出解析好的data
 */
public interface NetBeanListener<T> {
    void onLoadStart();

    void onSuc(T bean);

    void onFail(int status, String msg);

    void onSysErr(int status, String msg);

    void onNetErr();

    void onLoadFinished();
}
