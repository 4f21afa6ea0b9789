package com.tt.travel_and_driver.main.bean;

/**
 * 司机当日流水
 */
public class IncomeBean {
}
