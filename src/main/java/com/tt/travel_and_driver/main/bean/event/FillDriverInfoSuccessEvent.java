package com.tt.travel_and_driver.main.bean.event;

/**
 * 司机信息提交成功
 */
public class FillDriverInfoSuccessEvent {
}
