package com.example.yinleme.wannianli.bean;

/**
 * 实时天气
 */
public class RealTimeWeatherBean {
}
