package com.tt.travel_and_driver.main.bean;

import java.util.List;

/**
 * 预约订单列表
 */
public class OpenOrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String orderId;
        private String orderType;
        private String orderTime;
        private String startPoint;
        private String endPoint;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getStartPoint() {
            return startPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }
    }
}
