/*
 * Builds Retrofit calls for the driver's own page without running them. Each method fills a
 * TravelRequestModel with its keys, adds the stored driverId, and hands the model's final request
 * body to the matching MainService method obtained from HttpManager.
 */
package com.tt.travel_and_driver.main.manager;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.bean.TravelRequestModel;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.main.service.MainService;

import retrofit2.Call;

/**
 * desc: 我的页面相关请求
 */
public class MyCallManager {

    /**
     * desc: 获取司机可提现金额（返回原始字符串）
     * parameter { "driverId": "" }
     */
    public static Call getAvailableIncome() {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        // driverId is read from SPUtils and falls back to an empty string when none is stored, so
        // the call is still built and carries an empty id.
        travelRequestModel.add("driverId", SPUtils.getString("driverId", ""));
        return HttpManager.getInstance().req(MainService.class).getAvailableIncome(
                travelRequestModel.getFinalRequestBody());
    }

    /**
     * desc: 拼车司机接受订单
     * parameter {
     *     "orderId": "",
     *     "driverId": ""
     * }
     */
    public static Call driverAcceptOrder(String orderId) {
        // Built like getAvailableIncome, with orderId added as given before the stored driverId.
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("orderId", orderId);
        travelRequestModel.add("driverId", SPUtils.getString("driverId", ""));
        return HttpManager.getInstance().req(MainService.class).driverAcceptOrder(
                travelRequestModel.getFinalRequestBody());
    }
}
