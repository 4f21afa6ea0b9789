/*
 * Drives the driver's profile screen: it uploads a head photo, reads the withdrawable income,
 * accepts a carpool order, pushes string data to an OSS bucket and maps the driver review status
 * to view calls on v. The income, order and review requests each keep their network unit in a
 * field so cancelBiz can pass them to cancelRequest. The photo upload goes straight through
 * NetClientManager, and the OSS put reports only to the caller's callback. Several outcomes
 * persist through SPUtils under the keys driverPictureUrl, acceptOrderTripId and vehicleId. A
 * successful review status of "1" also sets MyApplication's isCanReceiveOrder.
 */
package com.tt.travel_and_driver.main.presenter.impl;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.GlobalUtil;
import com.tt.travel_and_driver.base.utils.JSONUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.base.utils.SystemUtil;
import com.tt.travel_and_driver.common.mqtt.MqttManager;
import com.tt.travel_and_driver.common.net.callback.MyOkCallback;
import com.tt.travel_and_driver.common.net.callback.UploadDataCallback;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;
import com.tt.travel_and_driver.common.net.manager.NetClientManager;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.common.net.unit.StringNetUnit;
import com.tt.travel_and_driver.main.bean.DriverAcceptOrderBean;
import com.tt.travel_and_driver.main.bean.DriverReviewStatusBean;
import com.tt.travel_and_driver.main.bean.UpLoadImgBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;
import com.tt.travel_and_driver.main.manager.MyCallManager;
import com.tt.travel_and_driver.main.presenter.MyActicityPresenter;
import com.tt.travel_and_driver.main.view.MyActicityView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MyActicityPresenterImpl extends MyActicityPresenter<MyActicityView> {

    StringNetUnit getAvailableIncomeNetUnit;
    private BeanNetUnit driverAcceptOrderNetUnit;
    private BeanNetUnit getDriverReviewStatusNetUnit;

    @Override
    public void cancelBiz() {
        // Hands all stored units to the base cancelRequest in one call. A unit whose request was
        // never started is still null when passed.
        cancelRequest(mUploadNetUnit, getAvailableIncomeNetUnit, driverAcceptOrderNetUnit, getDriverReviewStatusNetUnit);
    }

    StringNetUnit mUploadNetUnit;

    @Override
    public void uploadPhoto(String fileName, String filePath) {
        // Sends a multipart form. phoneNumber comes from the driverPhone preference, or an empty
        // string if it is unset. The file part is named fileimg, uses the full path as its file
        // name and is declared image/png whatever the file holds.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // 添加其它信息
        builder.addFormDataPart("phoneNumber", SPUtils.getString("driverPhone", ""));
        // 上传的文件
        builder.addFormDataPart("fileimg", filePath,RequestBody.create(MediaType.parse("image/png"), new File(filePath)));

        // 构建请求体
        MultipartBody body = builder.build();
        // Adds two headers. UUID comes from the driverUuid preference. DeviceName joins the system
        // model and the app version with an underscore, for example "ModelX_1.0".
        Request request = new Request.Builder()
                .addHeader("UUID", SPUtils.getString("driverUuid", ""))
                .addHeader("DeviceName", SystemUtil.getSystemModel() + "_" + GlobalUtil.getAppVersion(MyApplication.getInstance()))
                .url("https://upload.example:28041/app/driver/uploadimg.api")
                .post(body)
                .build();

        Logger.e(request.toString());
        NetClientManager.getNetClient().callNet(request, new MyOkCallback() {
            @Override
            public void onResponse(String json) {
                Logger.e(json);
                if(v != null) {
                    // Reads the response's "data" value as a JSON array of UpLoadImgBean and uses
                    // only its first entry. That entry's userPicture is cached under
                    // driverPictureUrl before the view is told, so the cache already holds it when
                    // uploadImageSuccess runs.
                    String result = JSONUtil.getOneOfJsonValue(json, "data");
                    List<UpLoadImgBean> list = JSONUtil.jsonToListObject(result, UpLoadImgBean.class);
                    Logger.e("driverPictureUrl========" + list.get(0).getUserPicture());
                    SPUtils.putString("driverPictureUrl", list.get(0).getUserPicture());
                    v.uploadImageSuccess(list.get(0).getUserPicture());
                }
            }

            // A failed upload is only logged with its status code; the view gets no callback.
            @Override
            public void onFailure(int statusCode) {
                Logger.e(statusCode + "");
            }
        });

    }

    /**
     * 获取司机可提现金额
     */
    @Override
    public void getAvailableIncome() {
        // The unit is stored so cancelBiz can cancel it.
        getAvailableIncomeNetUnit = new StringNetUnit().setCall(MyCallManager.getAvailableIncome())
                .request(new NetStringListener() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onSuc(String result) {
                        // The "data" value is passed to the view as a raw string, with no parsing
                        // or formatting.
                        String availableIncome = JSONUtil.getOneOfJsonValue(result, "data");
                        v.showAvailableIncome(availableIncome);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Business failures and system errors both surface as a toast of the
                        // server message. Network errors and the start and finish events do
                        // nothing.
                        v.toast(message);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    /**
     * 拼车司机接受订单
     */
    @Override
    public void driverAcceptOrder(String orderId) {
        // Accepts the carpool order with the given id. Nothing here calls v, so the outcome never
        // reaches the screen directly.
        driverAcceptOrderNetUnit = new BeanNetUnit<>().setCall(MyCallManager.driverAcceptOrder(orderId))
                .request(new NetBeanListener<DriverAcceptOrderBean>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onSuc(DriverAcceptOrderBean bean) {
                        Logger.e(bean.toString());
                        // On success the order is announced by voice, and the MQTT subscription
                        // for this orderId starts. The id is also saved as acceptOrderTripId for
                        // later lookups.
                        MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.tv_carpool_accept_order));
                        MqttManager.startSubscribeCarpoolOrder(orderId);
                        SPUtils.putString("acceptOrderTripId", orderId);
                    }

                    // Every failure path is empty, so a rejected accept leaves no subscription and
                    // no saved id.
                    @Override
                    public void onFail(int code, String message) {

                    }

                    @Override
                    public void onSysErr(int code, String message) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    @Override
    public void updateDevData(OSS oss, String data, String bucket, String objectKey, UploadDataCallback callback) {
        // The payload is the string's bytes in the platform default charset. The MD5 is computed
        // over the same bytes, so the Content-MD5 header matches the body.
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, data.getBytes());
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        try {
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(data.getBytes()));
        }  catch (Exception ex) {
            ex.printStackTrace();
        }
        put.setMetadata(metadata);
        // 异步上传
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged; callers learn nothing until the put completes.
                Logger.d("currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // The put runs asynchronously. Both outcomes are forwarded unchanged to the caller's
        // callback, so the caller owns all success and error handling.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                callback.onFailure(request, clientException, serviceException);
            }
        });
    }

    /**
     * 获取司机信息审核状态
     */
    @Override
    public void getDriverReviewStatus() {
        // Reads the review status and translates it into a code and label for
        // showFillDriverInfoBlock.
        getDriverReviewStatusNetUnit = new BeanNetUnit<>().setCall(MainCallManager.getDriverReviewStatus())
                .request(new NetBeanListener<DriverReviewStatusBean>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onSuc(DriverReviewStatusBean bean) {
                        Logger.e(bean.toString());
                        // Only the first entry of the returned list is examined. Codes "2", "3",
                        // "0" and "4" each show the block with that code and a Chinese label. "1"
                        // shows an empty label and also enables order receiving and stores
                        // vehicleId. Any other code makes no view call.
                        if("2".equals(bean.getList().get(0).getReviewStatus())) {
                            v.showFillDriverInfoBlock("2", "待修改司机");
                        }else if ("3".equals(bean.getList().get(0).getReviewStatus())) {
                            v.showFillDriverInfoBlock("3", "待入职司机");
                        }else if ("0".equals(bean.getList().get(0).getReviewStatus())) {
                            v.showFillDriverInfoBlock("0", "入职待绑定司机");
                        }else if("1".equals(bean.getList().get(0).getReviewStatus())) {
                            v.showFillDriverInfoBlock("1", "");
                            // This method only ever sets the flag to true; no status branch here
                            // turns it back off.
                            MyApplication.getInstance().isCanReceiveOrder = true;
                            SPUtils.putString("vehicleId", bean.getList().get(0).getVehicleId());
                        }else if ("4".equals(bean.getList().get(0).getReviewStatus())) {
                            v.showFillDriverInfoBlock("4", "已拒绝司机");
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // A business failure reuses the same block with the extra code "5" and the
                        // server's message as its label. A system error shows a toast instead.
                        v.showFillDriverInfoBlock("5", message);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

}
