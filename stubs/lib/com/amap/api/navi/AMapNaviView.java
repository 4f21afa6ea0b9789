// Stand-in for the AMap navigation SDK's AMapNaviView (not the library's code): an empty view; its lifecycle calls do nothing.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {
    public AMapNaviView(Context context) {
        super(context);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
