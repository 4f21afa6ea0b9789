/*
 * Callbacks for the driver's own page: the photo, the name, the uploaded image URL, the available
 * income and the registration status block.
 */
package com.tt.travel_and_driver.main.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 我的页面
 */
public interface MyActicityView extends IBaseView {

    void showDriverPhoto(String url);

    void showDriverName(String name);

    void uploadImageSuccess(String url);

    void showAvailableIncome(String money);

    void showFillDriverInfoBlock(String status, String registerStatusDesc);
}
