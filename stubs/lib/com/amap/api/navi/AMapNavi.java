// Stand-in for the AMap navigation SDK's AMapNavi (not the library's code): one shared navigator keeping its voice setting and listeners.
package com.amap.api.navi;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    private static AMapNavi instance;
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private boolean useInnerVoice;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }
}
