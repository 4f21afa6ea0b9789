/*
 * Notified by FillDriverInfoPresenterImpl when the registration form is accepted.
 */
package com.tt.travel_and_driver.main.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 司机注册信息填写
 */
public interface FillDriverInfoView extends IBaseView {

    void fillDriverInfoSuccess();
}
