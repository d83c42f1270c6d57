package com.example.yinleme.wannianli.bean;

/**
 * The backend's plain answer {"code":1,"msg":"..."}; code 1 means success.
 */
public class BaseSocketBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
