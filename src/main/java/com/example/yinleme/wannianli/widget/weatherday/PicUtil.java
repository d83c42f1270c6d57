/*
 * Static lookups that turn weather, air-quality and solar-term strings into drawable ids, colour
 * values or short labels, plus dp-to-pixel and date-string helpers. The four weather methods share
 * one grouping of condition strings, so the same input picks the matching icon, small icon,
 * background and toolbar colour; a condition added to one should be added to all four to keep them
 * aligned. The air-quality methods each map the six grade strings to levels 0–5 and then collapse
 * them into three tiers: 0, 1, and 2–5. Nothing is cached or shared between calls, so the methods
 * can be called in any order.
 */
package com.example.yinleme.wannianli.widget.weatherday;

import android.content.Context;

import com.example.yinleme.wannianli.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PicUtil {
    //天气对应的icon
    public static int getDayWeatherPic(String str) {
        // Switching on a String calls its hashCode, so a null argument throws
        // NullPointerException; the same holds for every unguarded switch in this class.
        switch (str) {
            case "晴":
                return R.drawable.img_qing_tian;
            case "阴":
                return R.drawable.img_yin_tian;
            case "多云":
            case "大部多云":
            case "少云":
            case "晴间多云":
                return R.drawable.img_duo_yun;
            case "小雨":
            case "小到中雨":
            case "阵雨":
            case "强阵雨":
            // "强阵雨" and "强雷阵雨" share the light-rain icon here, while plain "雷阵雨" has its own icon
            // below.
            case "强雷阵雨":
                return R.drawable.img_xiao_yu;
            case "雷阵雨":
                return R.drawable.img_lei_zhen_yu;
            case "中雨":
            case "中到大雨":
                return R.drawable.img_zhong_yu;
            case "雨夹雪":
            case "阵雨夹雪":
            case "雨雪天气":
                return R.drawable.img_yu_jia_xue;
            case "暴雨":
            case "暴雨到大暴雨":
            case "大暴雨":
            case "大暴雨到特大暴雨":
            case "特大暴雨":
            case "大到暴雨":
                return R.drawable.img_bao_yu;
            case "小雪":
                return R.drawable.img_xiao_xue;
            case "中雪":
            case "小到中雪":
                return R.drawable.img_zhong_xue;
            case "大雪":
            case "大到暴雪":
            case "中到大雪":
                return R.drawable.img_da_xue;
            case "冰雹":
            case "雷阵雨伴有冰雹":
                return R.drawable.img_bing_bao;
            case "大雨":
                return R.drawable.img_da_yu;
            default:
                return R.drawable.img_qing_tian;
        }
    }

    /**
     * 获取天气等级对应的icon  小的那个
     */
    public static int getWeatherPicS(String str) {
        // Uses exactly the same case groups as getDayWeatherPic, returning the "_s" variant of
        // each drawable, so both sizes stay paired for any condition.
        switch (str) {
            case "晴":
                return R.drawable.img_qing_tian_s;
            case "阴":
                return R.drawable.img_yin_tian_s;
            case "多云":
            case "大部多云":
            case "少云":
            case "晴间多云":
                return R.drawable.img_duo_yun_s;
            case "小雨":
            case "小到中雨":
            case "阵雨":
            case "强阵雨":
            case "强雷阵雨":
                return R.drawable.img_xiao_yu_s;
            case "雷阵雨":
                return R.drawable.img_lei_zhen_yu_s;
            case "中雨":
            case "中到大雨":
                return R.drawable.img_zhong_yu_s;
            case "雨夹雪":
            case "阵雨夹雪":
            case "雨雪天气":
                return R.drawable.img_yu_jia_xue_s;
            case "暴雨":
            case "暴雨到大暴雨":
            case "大暴雨":
            case "大暴雨到特大暴雨":
            case "特大暴雨":
            case "大到暴雨":
                return R.drawable.img_bao_yu_s;
            case "小雪":
                return R.drawable.img_xiao_xue_s;
            case "中雪":
            case "小到中雪":
                return R.drawable.img_zhong_xue_s;
            case "大雪":
            case "大到暴雪":
            case "中到大雪":
                return R.drawable.img_da_xue_s;
            case "冰雹":
            case "雷阵雨伴有冰雹":
                return R.drawable.img_bing_bao_s;
            case "大雨":
                return R.drawable.img_da_yu_s;
            default:
                return R.drawable.img_qing_tian_s;
        }
    }

    //显示空气质量
    public static String setAirLevel(String str ) {
       // Maps the grade string to a level 0–5 (or -1 for unknown), then back to a shortened label;
       // for example "重度污染" gives level 4 and returns "重度".
       int level;
        // A null grade skips the lookup and reaches the final return, so null displays as "优"
        // instead of throwing.
        if (str == null) {
        } else {
            switch (str) {
                case "优":
                    level = 0;
                    break;
                case "良":
                    level = 1;
                    break;
                case "轻度污染":
                    level = 2;
                    break;
                case "中度污染":
                    level = 3;
                    break;
                case "重度污染":
                    level = 4;
                    break;
                case "严重污染":
                    level = 5;
                    break;
                default:
                    // Unrecognised grades get -1, which none of the checks below match, so they
                    // too end up as "优".
                    level = -1;
                    break;
            }
            // Level 0 is not tested explicitly; it shares the final "优" return with -1 and null.
            if (level == 1) {
                return "良";
            } else if (level == 2) {
                return "轻度";
            } else if (level == 3) {
                return "中度";
            } else if (level == 4) {
                return "重度";
            } else if (level == 5) {
                return "严重";
            }

        }
        // Reached for "优", any unrecognised grade and null.
        return "优";
    }

    /**
     * 天气对应的背景图片
     */
    public static int setWeatherBackground(String str) {

        // Same case groups as the icon methods; unknown conditions get the "晴" background, and
        // null throws NullPointerException.
        switch (str) {
            case "晴":
                return R.drawable.bg_qing_tian;
            case "阴":
                return R.drawable.bg_yin_tian;
            case "多云":
            case "大部多云":
            case "少云":
            case "晴间多云":
                return R.drawable.bg_duo_yun;
            case "小雨":
            case "小到中雨":
            case "阵雨":
            case "强阵雨":
            case "强雷阵雨":
                return R.drawable.bg_xiao_yu_tian;
            case "雷阵雨":
                return R.drawable.bg_lei_zhen_yu;
            case "中雨":
            case "中到大雨":
                return R.drawable.bg_zhong_yu;
            case "雨夹雪":
            case "阵雨夹雪":
            case "雨雪天气":
                return R.drawable.bg_yu_jia_xue;
            case "暴雨":
            case "暴雨到大暴雨":
            case "大暴雨":
            case "大暴雨到特大暴雨":
            case "特大暴雨":
            case "大到暴雨":
                return R.drawable.bg_bao_yu;
            case "小雪":
                return R.drawable.bg_xiao_xue;
            case "中雪":
            case "小到中雪":
                return R.drawable.bg_zhong_xue;
            case "大雪":
            case "大到暴雪":
            case "中到大雪":
                return R.drawable.bg_da_xue;
            case "冰雹":
            case "雷阵雨伴有冰雹":
                return R.drawable.bg_bing_bao;
            case "大雨":
                return R.drawable.bg_da_yu;
            default:
                return R.drawable.bg_qing_tian;
        }
    }

    public static String setWeatherToolBarColor(String str) {
        // Returns a "#"-prefixed hex colour string for the condition, using the same groups as the
        // drawable lookups; the default is identical to the "晴" value.
        switch (str) {
            case "晴":
                return "#64C3FF";
            case "阴":
                return "#66819A";
            case "多云":
            case "大部多云":
            case "少云":
            case "晴间多云":
                return "#64C2FF";
            case "小雨":
            case "小到中雨":
            case "阵雨":
            case "强阵雨":
            case "强雷阵雨":
                return "#1EAFDC";
            case "雷阵雨":
                return "#3D778B";
            case "中雨":
            case "中到大雨":
                return "#9DEFCB";
            case "雨夹雪":
            case "阵雨夹雪":
            case "雨雪天气":
                return "#1DB4ED";
            case "暴雨":
            case "暴雨到大暴雨":
            case "大暴雨":
            case "大暴雨到特大暴雨":
            case "特大暴雨":
            case "大到暴雨":
                return "#0894AB";
            case "小雪":
                return "#7890FF";
            case "中雪":
            case "小到中雪":
                return "#237EDF";
            case "大雪":
            case "大到暴雪":
            case "中到大雪":
                return "#53A5F9";
            case "冰雹":
            case "雷阵雨伴有冰雹":
                return "#19B0FF";
            case "大雨":
                return "#93D3D2";
            default:
                return "#64C3FF";
        }
    }

    /**
     * 让空气质量和天气图片对应
     */
    public static int setWeatherQuality(String str) {
        // Collapses the six grades into three images: level 1 gets one image, levels 2–5 share a
        // second, and level 0 or any unknown grade gets the third. For example "轻度污染" gives level
        // 2 and returns img_quality_cha. Unlike setAirLevel there is no null guard here.
        int level;
        switch (str) {
            case "优":
                level = 0;
                break;
            case "良":
                level = 1;
                break;
            case "轻度污染":
                level = 2;
                break;
            case "中度污染":
                level = 3;
                break;
            case "重度污染":
                level = 4;
                break;
            case "严重污染":
                level = 5;
                break;
            default:
                level = -1;
                break;
        }
        // The switch only assigns level; the tier decision happens here, so adding a grade means
        // touching both parts.
        if (level == 1) {
            return R.drawable.img_quality_liang;
        } else if (level == 2 || level == 3 || level == 4 || level == 5) {
            return R.drawable.img_quality_cha;
        }
        return R.drawable.img_quality_you;
    }

    /**
     * 显示字体颜色
     */
    public static int setWeatherQualityColor(String str) {
        int level;
        // Same three tiers as setWeatherQuality, but returns a packed int colour value that is
        // handed back unchanged; null throws NullPointerException.
        switch (str) {
            case "优":
                level = 0;
                break;
            case "良":
                level = 1;
                break;
            case "轻度污染":
                level = 2;
                break;
            case "中度污染":
                level = 3;
                break;
            case "重度污染":
                level = 4;
                break;
            case "严重污染":
                level = 5;
                break;
            default:
                level = -1;
                break;
        }
        // Levels 2 through 5 all share one value, and level 0 shares the fallback value with
        // unknown grades.
        if (level == 1) {
            return -11223817;
        } else if (level == 2 || level == 3 || level == 4 || level == 5) {
            return -678889;
        }
        return -8402371;
    }

    /**
     * 空气质量显示图
     */
    public static int setQualityToDayBg(String str) {
        // Picks the rounded background for the grade; its three tiers match
        // WeatherItemView.setAirLevel, so text set through PicUtil.setAirLevel and this background
        // agree. Null is guarded here and ends at the last return.
        if (str == null) {
        } else {
            int level;
            switch (str) {
                case "优":
                    level = 0;
                    break;
                case "良":
                    level = 1;
                    break;
                case "轻度污染":
                    level = 2;
                    break;
                case "中度污染":
                    level = 3;
                    break;
                case "重度污染":
                    level = 4;
                    break;
                case "严重污染":
                    level = 5;
                    break;
                default:
                    level = -1;
                    break;
            }
            if (level == 1) {
                return R.drawable.liang_level_shape;
            } else if (level == 2 || level == 3 || level == 4 || level == 5) {
                return R.drawable.big_level_shape;
            }
        }
        // Reached for "优", unknown grades and null.
        return R.drawable.good_level_shape;
    }

    /**
     * dp转换为像素
     */
    public static int dp2px(Context mContext, float dp) {
        // Density is read from the Context's current display metrics, so the result depends on the
        // screen the Context belongs to.
        float density = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: density
        // 2.75 and dp 10 give 27.5 + 0.5 = 28.0, cast to 28. For negative inputs the cast
        // truncates toward zero, so this is not symmetric rounding.
        return (int) (density * dp + 0.5f);
    }

    /**
     * 节气对应的图标
     */
    public static int setFragmentAlmanacJieRi(String str) {
        // Maps each of the 24 solar-term names to its icon; "小雪" and "大雪" here mean solar terms,
        // even though the weather methods use the same strings for snow conditions.
        switch (str) {

            case "立春":
                return R.drawable.ic_solar_lichun;
            case "雨水":
                return R.drawable.ic_solar_yushui;
            case "惊蛰":
                return R.drawable.ic_solar_jingzhe;
            case "春分":
                return R.drawable.ic_solar_chunfen;
            case "清明":
                return R.drawable.ic_solar_qinming;
            case "谷雨":
                return R.drawable.ic_solar_guyu;
            case "立夏":
                return R.drawable.ic_solar_lixia;
            case "芒种":
                return R.drawable.ic_solar_mangzhong;
            case "小满":
                return R.drawable.ic_solar_xiaoman;
            case "夏至":
                return R.drawable.ic_solar_xiazhi;
            case "小暑":
                return R.drawable.ic_solar_xiaoshu;
            case "大暑":
                return R.drawable.ic_solar_dasu;
            case "立秋":
                return R.drawable.ic_solar_liqiu;
            case "处暑":
                return R.drawable.ic_solar_chushu;
            case "白露":
                return R.drawable.ic_solar_bailu;
            case "秋分":
                return R.drawable.ic_solar_qiufen;
            case "寒露":
                return R.drawable.ic_solar_hanlu;
            case "霜降":
                return R.drawable.ic_solar_shuangjiang;
            case "立冬":
                return R.drawable.ic_solar_lidong;
            case "小雪":
                return R.drawable.ic_solar_xiaoxue;
            case "大雪":
                return R.drawable.ic_solar_daxue;
            case "冬至":
                return R.drawable.ic_solar_dongzhi;
            case "小寒":
                return R.drawable.ic_solar_xiaohan;
            case "大寒":
                return R.drawable.ic_solar_dahan;
            default:
                break;
        }
        // Any string that is not a solar-term name falls through to a weather background drawable
        // rather than a term icon; null throws NullPointerException before reaching here.
        return R.drawable.bg_qing_tian;
    }

    /**
     * 转换成星期
     */
    public static String getWeek(String str) throws ParseException {
        // Parses a "yyyy-MM-dd" string with the default, lenient SimpleDateFormat, so out-of-range
        // fields roll over and trailing text after a valid date is ignored; unparseable input
        // throws ParseException. Pattern "E" then gives the short weekday name in the device's
        // default locale. A new formatter is built on each call, so no formatter instance is
        // shared between threads.
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(str);
        return new SimpleDateFormat("E").format(date);
    }

    /**
     * 转换成日期
     */
    public static String getData(String str) throws ParseException {
        // Same parsing rules as getWeek, then reformats to a two-digit month and day separated by
        // "/", dropping the year.
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(str);
        return new SimpleDateFormat("MM/dd").format(date);
    }
}
