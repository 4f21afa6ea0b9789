/*
 * Exposes its single value only through getUrl_, with no setter.
 */
package com.tt.travel_and_driver.login.bean;

/**
 * 版本检查结果：url_ 为新版本安装包地址，无更新时为空
 */
public class VersionBean {
    private String url_;

    public String getUrl_() {
        return url_;
    }
}
