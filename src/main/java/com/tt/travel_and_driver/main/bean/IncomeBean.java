package com.tt.travel_and_driver.main.bean;

/**
 * 司机当日流水
 */
public class IncomeBean {
    private String todayTurnover;
    private String acceptNumber;
    private String onlineDuration;

    public String getTodayTurnover() {
        return todayTurnover;
    }

    public String getAcceptNumber() {
        return acceptNumber;
    }

    public String getOnlineDuration() {
        return onlineDuration;
    }
}
