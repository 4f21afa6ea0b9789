/*
 * Base presenter that holds the view v between attachView and detachView; detachView runs the
 * subclass's cancelBiz first and then clears v, so callbacks that arrive later find v null.
 */
package com.tt.travel_and_driver.base.mvp.presenter.impl;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.common.net.unit.BaseNetUnit;

/**
 * 描述：     presenter基类，持有视图v，页面销毁时取消请求
 */
public abstract class BasePresenter<V extends IBaseView> {

    protected V v;

    public void attachView(V v) {
        this.v = v;
    }

    public void detachView() {
        cancelBiz();
        this.v = null;
    }

    /**
     * 取消请求，未发出的(null)跳过
     */
    public void cancelRequest(BaseNetUnit... units) {
        for (BaseNetUnit unit : units) {
            if (unit != null) {
                unit.cancel();
            }
        }
    }

    public abstract void cancelBiz();
}
