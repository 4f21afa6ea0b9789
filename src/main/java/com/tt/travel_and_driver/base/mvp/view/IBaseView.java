/*
 * Minimal view contract, already met by RootActivity's public toast for any of its subclasses.
 */
package com.tt.travel_and_driver.base.mvp.view;

/**
 * 描述：     所有页面视图的基础接口
 */
public interface IBaseView {
    void toast(String msg);
}
