/*
 * Debounces clicks with one app-wide timestamp: a click counts only 1000 ms or more after the last
 * accepted one; clicks at 0, 400 and 1100 ms give true, false, true.
 */
package com.tt.travel_and_driver.base.utils;

/**
 * 描述：     防止快速重复点击
 */
public class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean notFast = curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (notFast) {
            lastClickTime = curClickTime;
        }
        return notFast;
    }
}
