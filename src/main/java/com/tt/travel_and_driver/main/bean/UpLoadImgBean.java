/*
 * Holds the picture value returned after an upload, read through getUserPicture.
 */
package com.tt.travel_and_driver.main.bean;

/**
 * 上传头像结果
 */
public class UpLoadImgBean {
    private String userPicture;

    public String getUserPicture() {
        return userPicture;
    }
}
