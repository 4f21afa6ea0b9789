/*
 * Keeps one Retrofit call so it can be cancelled; cancel does nothing before a call is set.
 */
package com.tt.travel_and_driver.common.net.unit;

import retrofit2.Call;

/**
 * 描述：     一次请求，可取消
 */
public abstract class BaseNetUnit {

    protected Call call;

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
