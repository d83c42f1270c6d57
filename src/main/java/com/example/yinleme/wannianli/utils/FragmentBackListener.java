package com.example.yinleme.wannianli.utils;

/**
 * Back key handling that MainActivity hands on to its calendar and almanac fragments.
 */
public interface FragmentBackListener {

    /**
     * Back key while the calendar tab listens.
     */
    void onBackForward();

    /**
     * Back key while the almanac tab listens.
     */
    void onAlBackForward();
}
