/*
 * Six air-quality grades, declared in the same order PicUtil numbers them 0 to 5.
 */
package com.example.yinleme.wannianli.widget.weatherday;

/**
 * 空气质量
 */
public enum AirLevel {
    优,
    良,
    轻度污染,
    中度污染,
    重度污染,
    严重污染
}
