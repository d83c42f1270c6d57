package com.example.yinleme.wannianli.utils;

public class DataTransformUntil {
    /**
     * Unicode转换成String
     */
    public static String unicode2String(String string) {
        StringBuffer unicode = new StringBuffer();
        String[] hex = string.split("\\\\u");
        // Text before the first escape and after each escape's four hex digits is kept as it is.
        unicode.append(hex[0]);
        for (int i = 1; i < hex.length; i++) {
            int data = Integer.parseInt(hex[i].substring(0, 4), 16);
            unicode.append((char) data);
            unicode.append(hex[i].substring(4));
        }
        return unicode.toString();
    }
}
