package com.tt.travel_and_driver.main.bean;

/**
 * 预约订单绑定车辆结果
 */
public class DriverBindVehicleBean {
    private String orderId;
    private String vehicleId;

    public String getOrderId() {
        return orderId;
    }

    public String getVehicleId() {
        return vehicleId;
    }
}
