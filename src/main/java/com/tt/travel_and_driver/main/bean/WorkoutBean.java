package com.tt.travel_and_driver.main.bean;

/**
 * 收车结果
 */
public class WorkoutBean {
}
