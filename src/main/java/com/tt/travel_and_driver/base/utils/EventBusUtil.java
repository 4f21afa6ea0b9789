/*
 * Wraps the default EventBus: register skips subscribers already registered, so repeated calls
 * don't throw, and unregister passes straight through.
 */
package com.tt.travel_and_driver.base.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：     EventBus注册与注销
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
