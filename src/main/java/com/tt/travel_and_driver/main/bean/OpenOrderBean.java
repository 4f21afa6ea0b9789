/*
 * Wraps a list of QueryOrderListBean.ListBean items instead of defining its own item type.
 */
package com.tt.travel_and_driver.main.bean;

import java.util.List;

/**
 * 预约订单列表：条目与订单列表相同
 */
public class OpenOrderBean {
    private List<QueryOrderListBean.ListBean> list;

    public List<QueryOrderListBean.ListBean> getList() {
        return list;
    }
}
