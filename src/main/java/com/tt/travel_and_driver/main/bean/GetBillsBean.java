/*
 * Bill list response read by MyIncomeActivity, which shows each bill's id, time, description and
 * amount. The amount is a string and is shown as received.
 */
package com.tt.travel_and_driver.main.bean;

import java.util.List;

/**
 * 司机账单列表
 */
public class GetBillsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String billId;
        private String amount;
        private String billTime;
        private String billDesc;

        public String getBillId() {
            return billId;
        }

        public String getAmount() {
            return amount;
        }

        public String getBillTime() {
            return billTime;
        }

        public String getBillDesc() {
            return billDesc;
        }
    }
}
