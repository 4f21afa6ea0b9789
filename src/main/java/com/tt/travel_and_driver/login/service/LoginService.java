package com.tt.travel_and_driver.login.service;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.login.bean.LoginBean;
import com.tt.travel_and_driver.login.bean.VersionBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 登录相关接口：登录、版本检查、上传token、验证码、注册、修改密码
 */
public interface LoginService {
    //登录
    @POST("https://api.ride-service.example:28011/app/driver/login.api")
    Call<BaseResponseModel<LoginBean>> login(@Body RequestBody requestBody);

    //版本更新
    @POST("https://api.ride-service.example:28011/app/version/checkversion.api")
    Call<BaseResponseModel<VersionBean>> checkVersion(@Body RequestBody requestBody);

    //上传token
    @POST("https://api.ride-service.example:28011/app/device/updatetoken.api")
    Call<String> uploadToken(@Body RequestBody requestBody);

    //获取安全码
    @POST("https://api.ride-service.example:28011/app/sms/sendcode.api")
    Call<String> sendCode(@Body RequestBody requestBody);

    //注册
    @POST("https://api.ride-service.example:28011/app/driver/regist.api")
    Call<String> regist(@Body RequestBody requestBody);

    //修改登录密码
    @POST("https://api.ride-service.example:28011/app/driver/updatepassword.api")
    Call<String> updatePassword(@Body RequestBody requestBody);
}
