/*
 * Posts the driver registration form as a single multipart request. The request carries the stored
 * driverId, each non-empty text field and each photo file, with the stored driverUuid sent as the
 * UUID header. The reply's status field decides what happens next: "200" calls
 * fillDriverInfoSuccess on the view, and any other value shows the reply's msg as a toast. A
 * transport failure logs the code and shows a fixed retry message.
 */
package com.tt.travel_and_driver.main.presenter.impl;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.utils.CToast;
import com.tt.travel_and_driver.base.utils.JSONUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.net.callback.MyOkCallback;
import com.tt.travel_and_driver.common.net.manager.NetClientManager;
import com.tt.travel_and_driver.main.view.FillDriverInfoView;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 提交司机注册信息（文字与照片）
 */
public class FillDriverInfoPresenterImpl extends BasePresenter<FillDriverInfoView> {

    /**
     * No request is kept in a field, so there is nothing to cancel here; only the success branch
     * in onResponse checks the view for null.
     */
    @Override
    public void cancelBiz() {
    }

    /**
     * texts: 表单文字字段（空值不提交）；photos: 照片字段名 -> 本地文件路径
     */
    public void fillDriverInfo(Map<String, String> texts, Map<String, String> photos) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("driverId", SPUtils.getString("driverId", ""));
        // Example: texts {name: "", plate: "A1"} sends only plate, because TextUtils.isEmpty is
        // true for both null and empty values.
        for (Map.Entry<String, String> entry : texts.entrySet()) {
            //未填写的字段不提交，由服务端提示缺少的字段
            if (!TextUtils.isEmpty(entry.getValue())) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, String> entry : photos.entrySet()) {
            File file = new File(entry.getValue());
            // The part's file name is the last segment of the path, and its type is always
            // image/png; OkHttp reads the file only when it writes the body, not at this point.
            builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        Request request = new Request.Builder()
                .addHeader("UUID", SPUtils.getString("driverUuid", ""))
                .url("https://upload.example:28041/app/driver/filldriverinfo.api")
                .post(builder.build())
                .build();

        NetClientManager.getNetClient().callNet(request, new MyOkCallback() {
            @Override
            public void onResponse(String json) {
                Logger.e(json);
                // The status is compared as a string, so any value other than "200" falls through
                // to the toast branch.
                if ("200".equals(JSONUtil.getOneOfJsonValue(json, "status"))) {
                    if (v != null) {
                        v.fillDriverInfoSuccess();
                    }
                } else {
                    CToast.showShort(JSONUtil.getOneOfJsonValue(json, "msg"));
                }
            }

            @Override
            public void onFailure(int statusCode) {
                Logger.e(statusCode + "");
                CToast.showShort("提交失败，请稍后重试");
            }
        });
    }
}
