package com.tt.travel_and_driver.main.bean;

/**
 * 拼车司机接单结果
 */
public class DriverAcceptOrderBean {
}
