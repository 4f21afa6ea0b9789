package com.tt.travel_and_driver.main.bean;

/**
 * 预约订单绑定车辆结果
 */
public class DriverBindVehicleBean {
}
