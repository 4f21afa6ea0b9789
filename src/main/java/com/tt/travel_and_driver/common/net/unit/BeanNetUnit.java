/*
 * Runs one Retrofit call whose reply is parsed into BaseResponseModel and maps the result onto
 * NetBeanListener: an HTTP error or empty body goes to onSysErr, status 200 to onSuc with data,
 * any other status to onFail with msg, and a transport failure to onNetErr unless the call was
 * cancelled. setCall must come before request.
 */
package com.tt.travel_and_driver.common.net.unit;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：     应答解析为BaseResponseModel的请求，status为200时回调data
 */
public class BeanNetUnit<T> extends BaseNetUnit {

    public BeanNetUnit<T> setCall(Call call) {
        this.call = call;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <E> BeanNetUnit<T> request(final NetBeanListener<E> listener) {
        listener.onLoadStart();
        call.enqueue(new Callback<BaseResponseModel<E>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<E>> call, Response<BaseResponseModel<E>> response) {
                BaseResponseModel<E> body = response.body();
                if (!response.isSuccessful() || body == null) {
                    listener.onSysErr(response.code(), response.message());
                } else if (body.getStatus() == 200) {
                    listener.onSuc(body.getData());
                } else {
                    listener.onFail(body.getStatus(), body.getMsg());
                }
                listener.onLoadFinished();
            }

            @Override
            public void onFailure(Call<BaseResponseModel<E>> call, Throwable t) {
                // A call cancelled through cancel ends here and reports nothing, not even
                // onLoadFinished.
                if (!call.isCanceled()) {
                    listener.onNetErr();
                    listener.onLoadFinished();
                }
            }
        });
        return this;
    }
}
