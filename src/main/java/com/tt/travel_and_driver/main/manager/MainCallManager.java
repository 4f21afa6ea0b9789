/*
 * Builds the home-screen Retrofit calls without running them; the caller decides when they run.
 * Every body starts from driverModel, which adds the driverId that login saved in SPUtils, and
 * bindVehicle also adds orderId and vehicleId. The service is fetched from HttpManager anew for
 * each call.
 */
package com.tt.travel_and_driver.main.manager;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.bean.TravelRequestModel;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.main.service.MainService;

import retrofit2.Call;

/**
 * desc: 首页相关请求，每个请求都带上当前司机的 driverId
 */
public class MainCallManager {

    private static TravelRequestModel driverModel() {
        // A fresh model for every call, so fields added for one request never carry over to
        // another.
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        // If no driverId has been stored yet, the request carries an empty string for it.
        travelRequestModel.add("driverId", SPUtils.getString("driverId", ""));
        return travelRequestModel;
    }

    private static MainService service() {
        return HttpManager.getInstance().req(MainService.class);
    }

    /**
     * desc: 司机审核状态查询
     * parameter { "driverId": "" }
     */
    public static Call getDriverReviewStatus() {
        return service().getDriverReviewStatus(driverModel().getFinalRequestBody());
    }

    /**
     * desc: 获取预约订单列表
     * parameter { "driverId": "" }
     */
    public static Call getBookingOrderList() {
        return service().getBookingOrderList(driverModel().getFinalRequestBody());
    }

    /**
     * desc: 司机订单列表
     * parameter { "driverId": "" }
     */
    public static Call queryorderlist() {
        return service().queryorderlist(driverModel().getFinalRequestBody());
    }

    /**
     * desc: 收车
     * parameter { "driverId": "" }
     */
    public static Call workout() {
        return service().workout(driverModel().getFinalRequestBody());
    }

    /**
     * desc: 出车
     * parameter { "driverId": "" }
     */
    public static Call verifyWorkTime() {
        return service().verifyWorkTime(driverModel().getFinalRequestBody());
    }

    /**
     * desc: 预约订单绑定车辆
     * parameter {
     *     "driverId": "",
     *     "orderId": "",      //订单id
     *     "vehicleId": ""     //车辆id
     * }
     */
    public static Call bindVehicle(String orderId, String vehicleId) {
        // Starts from the driver model, so this body carries driverId along with the order and
        // vehicle ids.
        TravelRequestModel travelRequestModel = driverModel();
        travelRequestModel.add("orderId", orderId);
        travelRequestModel.add("vehicleId", vehicleId);
        return service().bindVehicle(travelRequestModel.getFinalRequestBody());
    }

    /**
     * desc: 获取拼车行程列表
     * parameter { "driverId": "" }
     */
    public static Call getCarpoolOrderList() {
        return service().getCarpoolOrderList(driverModel().getFinalRequestBody());
    }

    /**
     * desc: 司机账单
     * parameter { "driverId": "" }
     */
    public static Call getBills() {
        return service().getBills(driverModel().getFinalRequestBody());
    }
}
