/*
 * Shows a short toast from any thread by posting to the main looper and using the application
 * context, so no activity reference is needed.
 */
package com.tt.travel_and_driver.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tt.travel_and_driver.base.MyApplication;

/**
 * 描述：     短提示，任何线程都可调用
 */
public class CToast {

    public static void showShort(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
