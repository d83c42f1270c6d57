package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu content union SDK's font size of a feed's detail pages.
 */
public enum CpuLpFontSize {
    REGULAR
}
