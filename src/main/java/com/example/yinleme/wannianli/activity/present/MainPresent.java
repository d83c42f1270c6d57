/*
 * Presenter built on BasePresent that keeps the MainView handed to its constructor in a
 * package-visible field, and offers entry points for an update check, device binding, verification
 * and crash upload.
 */
package com.example.yinleme.wannianli.activity.present;

import com.example.yinleme.wannianli.activity.view.MainView;
import com.example.yinleme.wannianli.base.BasePresent;

import java.io.File;

public class MainPresent  extends BasePresent {
    MainView mainView;

    public MainPresent(MainView mainView){
        this.mainView=mainView;
    }

    public void getUpDataInfor() {
    }


    public void bindDevice(final String deviceToken) {
    }

    public void checkIsVerify() {

    }

    public void upCrash(String phoneModel, String os, String deviceInfor, String androidVersionName, String androidVersionCode, File file) {
    }
}
