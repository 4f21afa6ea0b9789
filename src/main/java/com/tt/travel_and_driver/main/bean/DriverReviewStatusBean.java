/*
 * Review-status response: a list of entries, each pairing a review status with a vehicle id.
 */
package com.tt.travel_and_driver.main.bean;

import java.util.List;

/**
 * 司机信息审核状态
 */
public class DriverReviewStatusBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String reviewStatus;
        private String vehicleId;

        public String getReviewStatus() {
            return reviewStatus;
        }

        public String getVehicleId() {
            return vehicleId;
        }
    }
}
