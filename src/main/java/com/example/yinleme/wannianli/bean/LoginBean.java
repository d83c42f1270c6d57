/*
 * Holds the phone-login answer. The token sits under data, so an answer without data makes getData
 * return null, and callers must check code or data before reading the token.
 */
package com.example.yinleme.wannianli.bean;

/**
 * 手机登录: {"code":1,"msg":"...","data":{"token":"..."}}
 */
public class LoginBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
