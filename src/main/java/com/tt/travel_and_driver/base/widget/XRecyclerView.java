/*
 * RecyclerView subclass that only forwards the code and XML-inflation constructors, adding no
 * behaviour of its own.
 */
package com.tt.travel_and_driver.base.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 描述：     首页拼车订单列表
 */
public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
