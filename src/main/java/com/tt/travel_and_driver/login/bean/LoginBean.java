/*
 * Driver profile returned by login. On success, LoginPresenterImpl copies every field into
 * SPUtils, and MainCallManager later reads the stored driverId for each home-screen request.
 */
package com.tt.travel_and_driver.login.bean;

/**
 * 登录返回的司机信息
 */
public class LoginBean {
    private String id;
    private String phoneNumber;
    private String uuid;
    private String name;
    private String nickName;
    private String userPicture;
    /**
     * Kept as a plain string and stored unchanged under the driverType key.
     */
    private String driverType;

    public String getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public String getDriverType() {
        return driverType;
    }
}
