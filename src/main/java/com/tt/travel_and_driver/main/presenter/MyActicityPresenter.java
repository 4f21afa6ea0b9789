/*
 * Declares the requests behind the driver's own page: uploading a photo, fetching the withdrawable
 * income, accepting a carpool order, uploading data to OSS under a bucket and object key with a
 * callback, and fetching the review status.
 */
package com.tt.travel_and_driver.main.presenter;

import com.alibaba.sdk.android.oss.OSS;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.common.net.callback.UploadDataCallback;
import com.tt.travel_and_driver.main.view.MyActicityView;

/**
 * 我的页面
 */
public abstract class MyActicityPresenter<V extends MyActicityView> extends BasePresenter<V> {

    public abstract void uploadPhoto(String fileName, String filePath);

    public abstract void getAvailableIncome();

    public abstract void driverAcceptOrder(String orderId);

    public abstract void updateDevData(OSS oss, String data, String bucket, String objectKey, UploadDataCallback callback);

    public abstract void getDriverReviewStatus();
}
