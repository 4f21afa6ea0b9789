/*
 * Holds app-wide services for the driver app: a static instance set in onCreate, a Beijing-region
 * OSS client, an AMap location client whose successful results land in lastLocation, a lazily
 * created TextToSpeech engine, and an append-only timestamped private log file. CToast, SPUtils
 * and MqttManager reach the application through getInstance, so onCreate must have run before they
 * are used. Location tracking starts only when initAmap is called.
 */
package com.tt.travel_and_driver.base;

import android.app.Application;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：     应用：定位、OSS客户端、语音播报、本地日志
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static MyApplication instance;

    /**
     * 终端标识 1：乘客端  2：司机端
     */
    public int appClientType = 2;
    /**
     * Latest location with error code 0; null until the first good result, and a failed later
     * result leaves the previous one in place.
     */
    public AMapLocation lastLocation;
    public boolean isCanReceiveOrder;
    public OSS ossBeijing;

    /**
     * Non-null once initAmap has built a client, which turns later initAmap calls into no-ops.
     */
    private AMapLocationClient locationClient;
    /**
     * Created on the first playVoice call and reused for every later one.
     */
    private TextToSpeech textToSpeech;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the rest of startup so code run later can reach the application through
        // getInstance.
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        initOss();
    }

    /**
     * 北京区OSS；密钥来自设置 oss.accessKeyId / oss.accessKeySecret
     */
    private void initOss() {
        ClientConfiguration configuration = new ClientConfiguration();
        // Endpoint names are resolved through the system DNS rather than the SDK's HTTP DNS.
        configuration.setHttpDnsEnable(false);
        ossBeijing = new OSSClient(this, "https://oss-cn-beijing.aliyuncs.com",
                new OSSPlainTextAKSKCredentialProvider(System.getProperty("oss.accessKeyId", ""),
                        System.getProperty("oss.accessKeySecret", "")), configuration);
    }

    /**
     * 开始定位，每次定位成功记为lastLocation
     */
    public void initAmap() {
        if (locationClient != null) {
            return;
        }
        try {
            // Privacy consent is recorded before the constructor runs, because the AMap location
            // SDK refuses to build a client without it; the constructor can throw, hence the try.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Results with a non-zero error code are dropped, so lastLocation only ever
                    // holds a valid position.
                    if (location != null && location.getErrorCode() == 0) {
                        lastLocation = location;
                    }
                }
            });
            locationClient.startLocation();
        } catch (Exception e) {
            Logger.e(e, "initAmap");
        }
    }

    /**
     * 语音播报
     */
    public void playVoice(final String text) {
        if (textToSpeech == null) {
            // The engine starts asynchronously, so the first text is spoken from onInit, and only
            // when initialisation reports SUCCESS.
            textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // QUEUE_FLUSH cuts off whatever is still being spoken; the text also
                        // serves as the utterance id.
                        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
                    }
                }
            });
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
        }
    }

    /**
     * 追加一行带时间的记录到私有文件logInfo
     */
    public synchronized void writeCheckNewOrderAvailableData(String data) {
        // The method is synchronized so lines from different threads, such as the MQTT message
        // callback, never interleave; each line is the timestamp, a space, the data and a newline.
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + data + "\n";
        try {
            // MODE_APPEND keeps earlier lines in the app-private file instead of truncating it.
            FileOutputStream fos = openFileOutput("logInfo", Context.MODE_APPEND);
            fos.write(line.getBytes("UTF-8"));
            fos.close();
        } catch (Exception e) {
            Logger.e(e, "writeCheckNewOrderAvailableData");
        }
    }
}
