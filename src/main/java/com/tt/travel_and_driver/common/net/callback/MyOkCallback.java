/*
 * Gets NetClientManager's body text, an HTTP status, or -1 when the request failed.
 */
package com.tt.travel_and_driver.common.net.callback;

/**
 * 描述：     okhttp请求回调，在后台线程回调
 */
public interface MyOkCallback {
    void onResponse(String json);

    void onFailure(int statusCode);
}
