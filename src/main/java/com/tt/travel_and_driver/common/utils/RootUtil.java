/*
 * Reports whether the device looks rooted using two checks in turn: whether the build tags contain
 * test-keys, then whether any path in SU_PATHS exists. The first hit returns true.
 */
package com.tt.travel_and_driver.common.utils;

import android.os.Build;

import java.io.File;

/**
 * 描述：     检查设备是否已root：测试签名的系统或常见位置上的su
 */
public class RootUtil {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su",
            "/system/app/Superuser.apk"};

    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        // Build.TAGS can be null, so it is checked before contains is called.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
