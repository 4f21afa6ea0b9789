/*
 * Gson target for the server reply envelope: BeanNetUnit treats status 200 as success and passes
 * on data, and any other status together with msg.
 */
package com.tt.travel_and_driver.common.net.bean;

/**
 * 描述：     服务端统一应答：status为200时成功，否则msg为原因
 */
public class BaseResponseModel<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
