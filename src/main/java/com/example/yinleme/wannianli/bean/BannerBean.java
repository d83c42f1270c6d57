package com.example.yinleme.wannianli.bean;

/**
 * 闪屏图 answer of the backend.
 */
public class BannerBean {
}
