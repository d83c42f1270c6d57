/*
 * Holds one boolean telling whether locating succeeded; the constructor sets it and the setter can
 * change it later.
 */
package com.example.yinleme.wannianli.event;

/**
 * 登录相关
 */
public class LoginEvent {

    private boolean isLocationSuccess;//定位成功

    public LoginEvent(boolean isLocationSuccess) {
        this.isLocationSuccess = isLocationSuccess;

    }

    public boolean isLocationSuccess() {
        return isLocationSuccess;
    }

    public void setLocationSuccess(boolean locationSuccess) {
        isLocationSuccess = locationSuccess;
    }
}
