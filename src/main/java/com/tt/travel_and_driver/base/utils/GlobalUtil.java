/*
 * Reads the package name and its versionName from the package manager; an unknown package gives an
 * empty version string.
 */
package com.tt.travel_and_driver.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 描述：     应用包名与版本
 */
public class GlobalUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
