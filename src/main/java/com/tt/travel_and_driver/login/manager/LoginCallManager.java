/*
 * Builds unexecuted Retrofit calls for the login-related endpoints. Each method fills a
 * TravelRequestModel with named fields, converts it with getFinalRequestBody, and passes the body
 * to the matching method of the LoginService that HttpManager provides. The caller receives the
 * Call and decides whether to execute or enqueue it. Shared inputs come from the MyApplication
 * singleton (client type, last location) and from the SPUtils store (driver id), so their values
 * at call time end up in the request.
 */
package com.tt.travel_and_driver.login.manager;

import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.base.utils.SystemUtil;
import com.tt.travel_and_driver.common.bean.TravelRequestModel;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.login.service.LoginService;

import retrofit2.Call;

/**
 * desc: 登录、版本检查、上传token、验证码、注册、修改密码等请求
 */
public class LoginCallManager {


    /**
     * desc: 登录接口
     * parameter {
     *     "appClientType": 1,                 //终端标识 1：乘客端  2：司机端
     *     "phoneNumber": "11111111111",       //手机号
     *     "deviceIdentification": "1222",     //设备识别码，由移动端生成
     *     "passWord": "1234"                  //密码
     *     "imsi": ""                          //移动用户识别码
     *     "imei": ""                          //手机IMEI号
     *     "mac": ""                           //MAC地址
     *     "lat": ""                           //当前位置纬度
     *     "lon": ""                           //当前位置经度
     * }
     */
    public static Call login(String phoneNumber, String password, String deviceIdentification) {
        // Collects the credentials plus device and location details into one body for the login
        // endpoint.
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("phoneNumber", phoneNumber);
        travelRequestModel.add("passWord", password);
        travelRequestModel.add("deviceIdentification", deviceIdentification);
        travelRequestModel.add("appClientType", MyApplication.getInstance().appClientType);

        travelRequestModel.add("imsi", SystemUtil.getIMSI(MyApplication.getInstance()));
        // The imei field receives the same deviceIdentification value passed in, rather than a
        // separate lookup.
        travelRequestModel.add("imei", deviceIdentification);
        travelRequestModel.add("mac",SystemUtil.getMacAddress(MyApplication.getInstance()));
        // Without a stored location fix the coordinates are sent as 0 and 0 instead of being left
        // out.
        if (MyApplication.getInstance().lastLocation != null) {
            travelRequestModel.add("lat", MyApplication.getInstance().lastLocation.getLatitude());
            travelRequestModel.add("lon", MyApplication.getInstance().lastLocation.getLongitude());
        } else {
            travelRequestModel.add("lat", 0);
            travelRequestModel.add("lon", 0);
        }
        return HttpManager.getInstance().req(LoginService.class).login(
                travelRequestModel.getFinalRequestBody());
    }

    /**
     * desc:版本更新
     * parameter {
     *     "packageName":"", //包标识
     *     "version": "", //当前版本号
     * }
     */
    public static Call checkVersion(String version, String packageName) {
        // Both values are sent exactly as given; WelcomeActivity passes its own version name and
        // package name here.
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("version", version);
        travelRequestModel.add("packageName", packageName);

        return HttpManager.getInstance().req(LoginService.class).checkVersion(
                travelRequestModel.getFinalRequestBody());
    }

    /**
     * desc:上传token
     * parameter {
     *     "id": “”, //驾驶帐号Id
     *     "deviceToken": "", //移动终端唯一标识
     *     "deviceType": 2, //设备类型 1.mac 2.android
     *     "appClientType": 2, //终端标识 1：乘客端  2：司机端
     * }
     */
    public static Call uploadToken(String deviceToken) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        // The driver id is read from preferences at call time, and an empty string is sent if none
        // has been stored yet.
        travelRequestModel.add("id", SPUtils.getString("driverId", ""));
        travelRequestModel.add("deviceToken", deviceToken);
        travelRequestModel.add("deviceType", 2);
        travelRequestModel.add("appClientType", MyApplication.getInstance().appClientType);

        return HttpManager.getInstance().req(LoginService.class).uploadToken(
                travelRequestModel.getFinalRequestBody());
    }

    /**
     * desc:获取安全码
     * parameter {
     *     "appClientType": 1,                 //终端标识 1：乘客端  2：司机端
     *     "phoneNumber": "11111111111",       //手机号
     *     "flag":"1"                          //0：登录请求的安全验证码 1：注册请求安全验证码 2：找回密码请求安全验证码
     *     "vcode":""
     * }
     */
    public static Call sendCode(String phoneNumber, String flag) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("phoneNumber", phoneNumber);
        travelRequestModel.add("flag", flag);
        // This request always carries an empty vcode, because the code is what it asks the server
        // to send.
        travelRequestModel.add("vcode", "");
        travelRequestModel.add("appClientType", MyApplication.getInstance().appClientType);

        return HttpManager.getInstance().req(LoginService.class).sendCode(
                travelRequestModel.getFinalRequestBody());
    }

    /**
     * desc:注册
     * parameter {
     *     "appClientType": 1,                 //终端标识 1：乘客端  2：司机端
     *     "phoneNumber": "11111111111",       //手机号
     *     "passWord": "123",                  //密码
     *     "nickName": "123",                  //用户昵称
     *     "vcode": ”1234"                     //安全验证码
     * }
     */
    public static Call regist(String phoneNumber, String nickName, String passWord, String vcode) {
        // The four caller values are sent as given, alongside the application's client type.
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("phoneNumber", phoneNumber);
        travelRequestModel.add("nickName", nickName);
        travelRequestModel.add("passWord", passWord);
        travelRequestModel.add("vcode", vcode);
        travelRequestModel.add("appClientType", MyApplication.getInstance().appClientType);

        return HttpManager.getInstance().req(LoginService.class).regist(
                travelRequestModel.getFinalRequestBody());
    }

    /**
     * desc:修改登录密码
     * parameter {
     * "phoneNumber":"11111111111",
     * "passWord":"123",
     * "flag":"0",              //0:登陆密码  1:支付密码
     * "vcode":"111111"
     * }
     */
    public static Call updatePassword(String phoneNumber, String newPassword, String vcode) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("phoneNumber", phoneNumber);
        travelRequestModel.add("passWord", newPassword);
        // The flag is fixed to "0" for the login password, and unlike the other requests no
        // appClientType field is added.
        travelRequestModel.add("flag", "0");
        travelRequestModel.add("vcode", vcode);

        return HttpManager.getInstance().req(LoginService.class).updatePassword(
                travelRequestModel.getFinalRequestBody());
    }
}
