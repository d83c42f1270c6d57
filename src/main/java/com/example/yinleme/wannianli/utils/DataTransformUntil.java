package com.example.yinleme.wannianli.utils;

public class DataTransformUntil {
    /**
     * Unicode转换成String
     */
    public static String unicode2String(String string) {
        StringBuffer unicode = new StringBuffer();
        String[] hex = string.split("\\\\u");
        for (int i = 1; i < hex.length; i++) {
            int data = Integer.parseInt(hex[i], 16);
            unicode.append((char) data);
        }
        return unicode.toString();
    }
}
