package com.tt.travel_and_driver.main.bean;

/**
 * 收车结果
 */
public class WorkoutBean {
    private String driverId;
    private boolean onDuty;

    public String getDriverId() {
        return driverId;
    }

    public boolean isOnDuty() {
        return onDuty;
    }
}
