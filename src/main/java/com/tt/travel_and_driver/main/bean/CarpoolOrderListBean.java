/*
 * Response shape for the carpool trip list: each trip has an id, start and end points, a departure
 * time, a seat count and a status.
 */
package com.tt.travel_and_driver.main.bean;

import java.util.List;

/**
 * 拼车行程列表
 */
public class CarpoolOrderListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String tripId;
        private String startPoint;
        private String endPoint;
        private String departTime;
        /**
         * Kept as a string, not a number, so any counting must parse it first.
         */
        private String seatCount;
        private String status;

        public String getTripId() {
            return tripId;
        }

        public String getStartPoint() {
            return startPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public String getDepartTime() {
            return departTime;
        }

        public String getSeatCount() {
            return seatCount;
        }

        public String getStatus() {
            return status;
        }
    }
}
