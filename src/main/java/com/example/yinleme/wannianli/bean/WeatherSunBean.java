package com.example.yinleme.wannianli.bean;

/**
 * Seniverse geo/sun.json answer (日出日落); nothing reads it.
 */
public class WeatherSunBean {
}
