/*
 * Holds one text, set in the constructor; no setter changes it afterwards.
 */
package com.tt.travel_and_driver.main.bean;

/**
 * 单选弹窗的一项
 */
public class UserSiftBean {
    private String text;

    public UserSiftBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
