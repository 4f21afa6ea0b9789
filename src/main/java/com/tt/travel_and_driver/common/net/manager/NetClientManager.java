/*
 * Holds the single OkHttpClient shared by Retrofit and direct calls, with 15 s connect and 30 s
 * read timeouts. callNet enqueues a request and reports on an OkHttp worker thread: the body text
 * for a 2xx reply, the HTTP code otherwise, or -1 when the call failed with no reply.
 */
package com.tt.travel_and_driver.common.net.manager;

import com.tt.travel_and_driver.common.net.callback.MyOkCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：     共用的okhttp客户端，直接发出okhttp请求
 */
public class NetClientManager {

    private static NetClientManager netClient;
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static synchronized NetClientManager getNetClient() {
        if (netClient == null) {
            netClient = new NetClientManager();
        }
        return netClient;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 回调在后台线程
     */
    public void callNet(Request request, final MyOkCallback callback) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(-1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so the body can be read only
                    // once.
                    callback.onResponse(response.body().string());
                } else {
                    callback.onFailure(response.code());
                }
                response.close();
            }
        });
    }
}
