/*
 * Collects request parameters in insertion order and serialises them with Gson into a UTF-8 JSON
 * request body; adding a key again replaces its value but keeps its first position.
 */
package com.tt.travel_and_driver.common.bean;

import com.tt.travel_and_driver.base.utils.JSONUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述：     请求参数，以json请求体发出
 */
public class TravelRequestModel {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public void add(String key, Object value) {
        params.put(key, value);
    }

    public RequestBody getFinalRequestBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONUtil.toJson(params));
    }
}
