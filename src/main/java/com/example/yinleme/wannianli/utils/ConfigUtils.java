/*
 * Holds app-wide ad settings as public static fields set once, when the class is first loaded:
 * each ad slot ID is looked up through MyUtils.getAdId by its key, and the display switches come
 * from other MyUtils calls. Reading a field later does not recompute it; only an assignment
 * changes it.
 */
package com.example.yinleme.wannianli.utils;

public class ConfigUtils {
    /**
     * Starts at 1; other code can reassign it since the field is public and not final.
     */
    public static int initTTAdSdkSuccess = 1;
    public static String kaiPingAdvertisement = MyUtils.getAdId("KAI_PING_ID");
    public static String tanChuangAdvertisement = MyUtils.getAdId("TAN_CHUANG_ID");
    public static String chaPingSAAdvertisement = MyUtils.getAdId("CHA_PING_SMALL_ID");
    public static String chaPingBAAdvertisement = MyUtils.getAdId("CHA_PING_BIG_ID");
    public static String chaPingBAAdvertisement1 = MyUtils.getAdId("CHA_PING_BIG_ID_ONE");
    public static String chaPingBAAdvertisement2 = MyUtils.getAdId("CHA_PING_BIG_ID_TWO");
    public static String tanChuangXZAdvertisement = MyUtils.getAdId("TAN_CHUANG_XZ_ID");
    public static String tanChuangHLAdvertisement = MyUtils.getAdId("TAN_CHUANG_HL_ID");
    public static String weatherChaPingTwoAdvertisement = MyUtils.getAdId("WEATHER_CHA_PING_BIG_ID_TWO");
    public static String weatherChaPingOneAdvertisement = MyUtils.getAdId("WEATHER_CHA_PING_BIG_ID_ONE");
    public static String weatherDetailChaPingOneAdvertisement = MyUtils.getAdId("WEATHER_D_CHA_PING_BIG_ID_ONE");
    public static String XZChaPingOneAdvertisement = MyUtils.getAdId("XZ_CHA_PING_BIG_ID_ONE");
    public static String IFChaPingOneAdvertisement = MyUtils.getAdId("IF_CHA_PING_BIG_ID_ONE");
    /**
     * 是否显示广告
     */
    public static int isShowAdvertisement = MyUtils.compare_date();
    /**
     * 是否显示开屏页
     */
    public static int isShowStartPage = MyUtils.showStartPage();
    public static int isShowCS = MyUtils.showCS();
}
