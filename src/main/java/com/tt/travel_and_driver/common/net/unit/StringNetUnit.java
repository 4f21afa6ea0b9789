/*
 * Same flow as BeanNetUnit for calls that return raw text: the reply's top-level status is read
 * with JSONUtil; "200" hands the whole text to onSuc, and any other status is parsed to an int and
 * sent to onFail with msg. HTTP errors and null bodies go to onSysErr, and transport failures to
 * onNetErr unless the call was cancelled.
 */
package com.tt.travel_and_driver.common.net.unit;

import com.tt.travel_and_driver.base.utils.JSONUtil;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：     应答为文本的请求，status为200时回调整个应答
 */
public class StringNetUnit extends BaseNetUnit {

    public StringNetUnit setCall(Call call) {
        this.call = call;
        return this;
    }

    @SuppressWarnings("unchecked")
    public StringNetUnit request(final NetStringListener listener) {
        listener.onLoadStart();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                if (!response.isSuccessful() || body == null) {
                    listener.onSysErr(response.code(), response.message());
                } else if ("200".equals(JSONUtil.getOneOfJsonValue(body, "status"))) {
                    listener.onSuc(body);
                } else {
                    listener.onFail(Integer.parseInt(JSONUtil.getOneOfJsonValue(body, "status")), JSONUtil.getOneOfJsonValue(body, "msg"));
                }
                listener.onLoadFinished();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!call.isCanceled()) {
                    listener.onNetErr();
                    listener.onLoadFinished();
                }
            }
        });
        return this;
    }
}
