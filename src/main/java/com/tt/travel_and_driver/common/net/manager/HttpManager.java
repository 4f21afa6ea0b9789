/*
 * Lazily builds one Retrofit instance on the shared OkHttp client. The scalars converter is
 * registered before Gson, so calls typed as String get the raw body and the rest are parsed by
 * Gson; callbacks are posted to the main thread. req creates a service implementation for an
 * interface.
 */
package com.tt.travel_and_driver.common.net.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 描述：     Retrofit服务；接口都写完整地址，回调在主线程
 */
public class HttpManager {

    private static HttpManager httpManager;
    private final Retrofit retrofit;

    private HttpManager() {
        // Retrofit callbacks are posted through this main-looper handler, so listeners can update
        // views directly.
        final Handler handler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.ride-service.example/")
                .client(NetClientManager.getNetClient().getOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }

    public static synchronized HttpManager getInstance() {
        if (httpManager == null) {
            httpManager = new HttpManager();
        }
        return httpManager;
    }

    public <T> T req(Class<T> service) {
        return retrofit.create(service);
    }
}
