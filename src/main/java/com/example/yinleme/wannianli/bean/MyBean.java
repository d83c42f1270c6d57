package com.example.yinleme.wannianli.bean;

/**
 * 我的页面 answer of the backend.
 */
public class MyBean {
}
