/*
 * A Retrofit interface for the driver app's backend, with one POST endpoint per method. Each
 * method sends a RequestBody that the caller builds and returns a Call, which the caller must
 * execute or enqueue. Every @POST value is an absolute URL, so Retrofit ignores any base URL for
 * these calls, and the services are split across several ports. Calls typed BaseResponseModel are
 * converted into that wrapper around a bean, while Call<String> methods hand back the raw body for
 * the caller to parse.
 */
package com.tt.travel_and_driver.main.service;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.main.bean.CarpoolOrderListBean;
import com.tt.travel_and_driver.main.bean.DriverAcceptOrderBean;
import com.tt.travel_and_driver.main.bean.DriverBindVehicleBean;
import com.tt.travel_and_driver.main.bean.DriverReviewStatusBean;
import com.tt.travel_and_driver.main.bean.GetBillsBean;
import com.tt.travel_and_driver.main.bean.IncomeBean;
import com.tt.travel_and_driver.main.bean.OpenOrderBean;
import com.tt.travel_and_driver.main.bean.QueryOrderListBean;
import com.tt.travel_and_driver.main.bean.WorkoutBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * No method here holds state, so calls can be made in any order and only the Retrofit instance
 * that creates this interface decides the converters and the client.
 */
public interface MainService {
    /**
     * Posts to the same URL as getCarpoolOrderList with the same response type, so the two differ
     * only in their Java name and in whatever body the caller sends.
     */
    @POST("https://api.ride-service.example:28061/app/shuttle/drivergettriplist.api")
    Call<BaseResponseModel<CarpoolOrderListBean>> getOnlineTime(@Body RequestBody requestBody);

    //获取预约订单列表
    @POST("https://api.ride-service.example:28031/app/orderlist/orderlist_reserve.api")
    Call<BaseResponseModel<OpenOrderBean>> getBookingOrderList(@Body RequestBody requestBody);

    /**
     * Responds through the BaseResponseModel wrapper, so the caller reads WorkoutBean from that
     * wrapper rather than from the raw body.
     */
    @POST("https://api.ride-service.example:28031/app/orderlist/workout.api")
    Call<BaseResponseModel<WorkoutBean>> workout(@Body RequestBody requestBody);

    /**
     * Goes to the orderlist service on port 28031, like workout and getBills.
     */
    @POST("https://api.ride-service.example:28031/app/orderlist/bindvehicle.api")
    Call<BaseResponseModel<DriverBindVehicleBean>> bindVehicle(@Body RequestBody requestBody);

    //获取拼车订单列表
    @POST("https://api.ride-service.example:28061/app/shuttle/drivergettriplist.api")
    Call<BaseResponseModel<CarpoolOrderListBean>> getCarpoolOrderList(@Body RequestBody requestBody);

    /**
     * The request body's fields are set by the caller, and this interface adds no parameters of
     * its own.
     */
    @POST("https://api.ride-service.example:28031/app/orderlist/getbills.api")
    Call<BaseResponseModel<GetBillsBean>> getBills(@Body RequestBody requestBody);

    /**
     * Returns the body as a plain String, unlike getDriverDayFlowBalance, which is decoded into
     * IncomeBean.
     */
    @POST("https://api.ride-service.example:28061/app/shuttle/showStatistics.api")
    Call<String> getCarpoolDriverDayFlowBalance(@Body RequestBody requestBody);

    /**
     * Handled by the shuttle service on port 28061, the same service that serves the trip-list
     * calls.
     */
    @POST("https://api.ride-service.example:28061/app/shuttle/driverAcceptOrder.api")
    Call<BaseResponseModel<DriverAcceptOrderBean>> driverAcceptOrder(@Body RequestBody requestBody);

    /**
     * Goes to the driver service on port 28041 and yields an undecoded String.
     */
    @POST("https://api.ride-service.example:28041/app/driver/worktimeCheck.api")
    Call<String> verifyWorkTime(@Body RequestBody requestBody);

    //司机驳回订单
    @POST("https://api.ride-service.example:28031/app/orderlist/rejectorder.api")
    Call<String> rejectOrder(@Body RequestBody requestBody);

    //获取司机可提现金额
    @POST("https://api.ride-service.example:28031/app/orderlist/getAvailableIncome.api")
    Call<String> getAvailableIncome(@Body RequestBody requestBody);

    /**
     * Same service and port as getBills, decoded into IncomeBean inside BaseResponseModel.
     */
    @POST("https://api.ride-service.example:28031/app/orderlist/getDriverDayFlowBalance.api")
    Call<BaseResponseModel<IncomeBean>> getDriverDayFlowBalance(@Body RequestBody requestBody);
    /**
     * Shares the orderlist service on port 28031 with the other order calls.
     */
    @POST("https://api.ride-service.example:28031/app/orderlist/queryorderlist.api")
    Call<BaseResponseModel<QueryOrderListBean>> queryorderlist(@Body RequestBody requestBody);
    //上传token
    @POST("https://api.ride-service.example:28011/app/device/updatetoken.api")
    Call<String> uploadToken(@Body RequestBody requestBody);
    //司机审核状态查询
    @POST("https://api.ride-service.example:28041/app/driver/getDriverReviewStatus.api")
    Call<BaseResponseModel<DriverReviewStatusBean>> getDriverReviewStatus(@Body RequestBody requestBody);
}
