/*
 * Static lookup helpers for a calendar app: Chinese zodiac, time-period, deity-direction and
 * star-sign tables built from string switches, plus date helpers that turn Gregorian dates into
 * lunar ones, sort festival lists, count days from today and shift dates by years or days. The
 * lookup methods stand alone and fall back to a default entry for any unmatched input. The date
 * methods share one pattern: format the current time as yyyy-MM-dd and parse it back to get
 * today's midnight, then compare a parsed target date against it. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.example.yinleme.wannianli.utils;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.ImportantFestivalBean;
import com.example.yinleme.wannianli.manager.LunarCalender;
import com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Only static methods are declared and no instance state is kept, so callers use the methods
 * without creating an instance.
 */
public class DataUtils {

    /**
     * Index order runs from 白羊座 at 0 to 双鱼座 at 11; getConstellation returns entries by these
     * indexes, and the order matches getXingZuoNum's numbering minus one.
     */
    private static final String contellationArr[] = new String[]{"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    /**
     * Maps a zodiac animal name to its earthly-branch character; any unmatched name falls into the
     * default with 鼠 and yields 子, while a null argument throws NullPointerException because
     * switch on a String dereferences it.
     */
    public static String getNong(String value) {
        String nongli = "";
        switch (value) {
            case "鼠":
            default:
                nongli = "子";
                break;
            case "牛":
                nongli = "丑";
                break;
            case "虎":
                nongli = "寅";
                break;
            case "兔":
                nongli = "卯";
                break;
            case "龙":
                nongli = "辰";
                break;
            case "蛇":
                nongli = "巳";
                break;
            case "马":
                nongli = "午";
                break;
            case "羊":
                nongli = "未";
                break;
            case "猴":
                nongli = "申";
                break;
            case "鸡":
                nongli = "酉";
                break;
            case "狗":
                nongli = "戌";
                break;
            case "猪":
                nongli = "亥";
                break;
        }
        return nongli;
    }


    /**
     * Returns the drawable id for a category on the 忌 side; unknown categories fall back to the 热门
     * image, so the result is never 0.
     */
    public static int getJiPic(String type) {
        int url = 0;
        switch (type) {
            case "热门":
            default:
                url = R.drawable.ji_hot;
                break;
            case "生活":
                url = R.drawable.ji_life;
                break;
            case "工商":
                url = R.drawable.ji_industry;
                break;
            case "建筑":
                url = R.drawable.ji_building;
                break;
            case "祭祀":
                url = R.drawable.ji_fete;
                break;
        }
        return url;
    }

    /**
     * Same category table as getJiPic but with the 宜 set of images; the two methods must keep
     * matching case labels so both sides show the same categories.
     */
    public static int getYiPic(String type) {
        int url = 0;
        switch (type) {
            case "热门":
            default:
                url = R.drawable.yi_hot;
                break;
            case "生活":
                url = R.drawable.yi_life;
                break;
            case "工商":
                url = R.drawable.yi_industry;
                break;
            case "建筑":
                url = R.drawable.yi_building;
                break;
            case "祭祀":
                url = R.drawable.yi_fete;
                break;
        }
        return url;
    }

    /**
     * 十二时辰
     *
     * @param str
     * @return
     */
    public static String getTime(String str) {
        String result = "";
        switch (str) {
            case "子":
            default:
                result = "23:00-00:59";
                break;
            case "丑":
                result = "01:00-02:59";
                break;
            case "寅":
                result = "03:00-04:59";
                break;
            case "卯":
                result = "05:00-06:59";
                break;
            case "辰":
                result = "07:00-08:59";
                break;
            case "巳":
                result = "09:00-10:59";
                break;
            case "午":
                result = "11:00-12:59";
                break;
            case "未":
                result = "13:00-14:59";
                break;
            case "申":
                result = "15:00-16:59";
                break;
            case "酉":
                result = "17:00-18:59";
                break;
            case "戌":
                result = "19:00-20:59";
                break;
            case "亥":
                result = "21:00-22:59";
                break;
        }
        return result;
    }

    /**
     * 喜神
     *
     * @param data
     * @return
     */
    public static String getXiShen(String data) {
        String result = "";
        switch (data) {
            case "甲":
            case "己":
            default:
                result = "东北";
                break;
            case "乙":
            case "庚":
                result = "西北";
                break;
            case "丙":
            case "辛":
                result = "西南";
                break;

            case "丁":
            case "壬":
                result = "南方";
                break;

            case "戊":
            case "癸":
                result = "东南";
                break;
        }
        return result;
    }


    /**
     * 福神
     *
     * @param data
     * @return
     */
    public static String getFuShen(String data) {
        String result = "";
        switch (data) {
            case "甲":
            case "己":
                result = "正北";
                break;
            case "乙":
            case "庚":
                result = "西南";
                break;
            case "丙":
            case "辛":
                result = "西北";
                break;

            case "丁":
            case "壬":
                result = "东南";
                break;

            case "戊":
            case "癸":
            default:
                result = "东北";
                break;
        }
        return result;
    }

    /**
     * 财神
     *
     * @param data
     * @return
     */
    public static String getCaiShen(String data) {
        String result = "";
        switch (data) {
            case "涧下水":
            case "炉中火":
            case "天河水":
            case "山下火":
            case "屋上土":
            case "沙中土":
                result = "正西";
                break;
            case "霹雳火":
            case "城头土":
            case "大林木":
            case "大驿土":
            case "平地木":
            case "天上火":
                result = "正北";
                break;

            case "白蜡金":
            case "钗钏金":
            case "路旁土":
            case "石榴木":
            case "壁上土":
            case "松柏木":
                result = "正东";

                break;

            case "杨柳木":
            case "剑锋金":
            case "大海水":
            case "金泊金":
            case "槡柘木":
            case "长流水":
            case "金箔金":
            case "桑拓木":
                result = "正南";
                break;

            case "砂中金":
            case "覆灯火":
            case "大溪水":
                result = "西南";
                break;

            case "海中金":
            case "沙中金":
            case "山上火":
            case "泉中水":
            case "路傍土":
            case "山头火":
            default:
                result = "东北";
                break;
        }
        return result;
    }

    /**
     * 获取星座
     *
     * @param month
     * @param day
     * @return
     */
    public static String getConstellation(int month, int day) {
        // Padding the day keeps the decimal order correct: without it month 1 day 5 would read 1.5
        // and land after 1.19 instead of before it.
        Double date = Double.parseDouble(month + "." + (day < 10 ? "0" : "") + day);//2.21
        int index = 9;//默认摩羯座

        if (3.21 <= date && 4.19 >= date) {
            index = 0;
        } else if (4.20 <= date && 5.20 >= date) {
            index = 1;
        } else if (5.21 <= date && 6.21 >= date) {
            index = 2;
        } else if (6.22 <= date && 7.22 >= date) {
            index = 3;
        } else if (7.23 <= date && 8.22 >= date) {
            index = 4;
        } else if (8.23 <= date && 9.22 >= date) {
            index = 5;
        } else if (9.23 <= date && 10.23 >= date) {
            index = 6;
        } else if (10.24 <= date && 11.22 >= date) {
            index = 7;
        } else if (11.23 <= date && 12.21 >= date) {
            index = 8;
        } else if ((12.22 <= date && 12.31 >= date) || (1.01 <= date && 1.19 >= date)) {
            index = 9;
        } else if (1.20 <= date && 2.18 >= date) {
            index = 10;
        } else if (2.19 <= date && 3.20 >= date) {
            index = 11;
        } else {
            index = -1;
        }

        // Index -1 is not used to read the array; those inputs return the entry at index 2
        // instead.
        if (index == -1) {
            return contellationArr[2];
        } else {
            return contellationArr[index];
        }
    }

    /**
     * Star-sign name to large home-screen image; names must match contellationArr exactly, and
     * unknown names show the 白羊座 image.
     */
    public static int getXingZuoPicture(String name) {
        int url = 0;
        switch (name) {
            case "白羊座":
            default:
                url = R.drawable.home_img_aries;
                break;
            case "金牛座":
                url = R.drawable.home_img_taurus;
                break;
            case "双子座":
                url = R.drawable.home_img_gemini;
                break;
            case "巨蟹座":
                url = R.drawable.home_img_cancer;
                break;
            case "狮子座":
                url = R.drawable.home_img_leo;
                break;
            case "处女座":
                url = R.drawable.home_img_virgo;
                break;
            case "天秤座":
                url = R.drawable.home_img_libra;
                break;
            case "天蝎座":
                url = R.drawable.home_img_scorpio;
                break;
            case "射手座":
                url = R.drawable.home_img_sagittarius;
                break;
            case "摩羯座":
                url = R.drawable.home_img_capricorn;
                break;
            case "水瓶座":
                url = R.drawable.home_img_aquarius;
                break;
            case "双鱼座":
                url = R.drawable.home_img_pisces;
                break;
        }
        return url;
    }

    /**
     * Same name keys as getXingZuoPicture but returns the small logo drawable.
     */
    public static int getXingZuoIcon(String name) {
        int url = 0;
        switch (name) {
            case "白羊座":
            default:
                url = R.drawable.astro_logo_baiyang;
                break;
            case "金牛座":
                url = R.drawable.astro_logo_jinniu;
                break;
            case "双子座":
                url = R.drawable.astro_logo_shuangzi;
                break;
            case "巨蟹座":
                url = R.drawable.astro_logo_juxie;
                break;
            case "狮子座":
                url = R.drawable.astro_logo_shizi;
                break;
            case "处女座":
                url = R.drawable.astro_logo_chunv;
                break;
            case "天秤座":
                url = R.drawable.astro_logo_tianping;
                break;
            case "天蝎座":
                url = R.drawable.astro_logo_tianxie;
                break;
            case "射手座":
                url = R.drawable.astro_logo_sheshou;
                break;
            case "摩羯座":
                url = R.drawable.astro_logo_mojie;
                break;
            case "水瓶座":
                url = R.drawable.astro_logo_shuiping;
                break;
            case "双鱼座":
                url = R.drawable.astro_logo_shuangyu;
                break;
        }
        return url;
    }

    /**
     * Returns the sign's 1-based position as a string; for the twelve names it is the inverse of
     * getXingZuo, and an unknown name yields "1".
     */
    public static String getXingZuoNum(String sign) {

        String num = "";

        switch (sign) {
            case "白羊座":
            default:
                num = "1";
                break;
            case "金牛座":
                num = "2";
                break;
            case "双子座":
                num = "3";
                break;
            case "巨蟹座":
                num = "4";
                break;
            case "狮子座":
                num = "5";
                break;
            case "处女座":
                num = "6";
                break;
            case "天秤座":
                num = "7";
                break;
            case "天蝎座":
                num = "8";
                break;
            case "射手座":
                num = "9";
                break;
            case "摩羯座":
                num = "10";
                break;
            case "水瓶座":
                num = "11";
                break;
            case "双鱼座":
                num = "12";
                break;

        }

        return num;
    }

    /**
     * Turns "1".."12" back into a sign name; any other string, including "0" or "13", gives 白羊座.
     */
    public static String getXingZuo(String num) {

        String sign = "";

        switch (num) {
            case "1":
            default:
                sign = "白羊座";
                break;
            case "2":
                sign = "金牛座";
                break;
            case "3":
                sign = "双子座";
                break;
            case "4":
                sign = "巨蟹座";
                break;
            case "5":
                sign = "狮子座";
                break;
            case "6":
                sign = "处女座";
                break;
            case "7":
                sign = "天秤座";
                break;
            case "8":
                sign = "天蝎座";
                break;
            case "9":
                sign = "射手座";
                break;
            case "10":
                sign = "摩羯座";
                break;
            case "11":
                sign = "水瓶座";
                break;
            case "12":
                sign = "双鱼座";
                break;

        }

        return sign;
    }


    /**
     * Date ranges here are the same bounds getConstellation tests numerically, written as display
     * text, so changing a boundary means editing both methods.
     */
    public static String getXingZuoDate(String sign) {
        String date = "";

        switch (sign) {

            case "白羊座":
            default:
                date = "3月21日-4月19日";
                break;
            case "金牛座":
                date = "4月20日-5月20日";
                break;
            case "双子座":
                date = "5月21日-6月21日";
                break;
            case "巨蟹座":
                date = "6月22日-7月22日";
                break;
            case "狮子座":
                date = "7月23日-8月22日";
                break;
            case "处女座":
                date = "8月23日-9月22日";
                break;
            case "天秤座":
                date = "9月23日-10月23日";
                break;
            case "天蝎座":
                date = "10月24日-11月22日";
                break;
            case "射手座":
                date = "11月23日-12月21日";
                break;
            case "摩羯座":
                date = "12月22日-1月19日";
                break;
            case "水瓶座":
                date = "1月20日-2月18日";
                break;
            case "双鱼座":
                date = "2月19日-3月20日";
                break;
        }

        return date;
    }


    /**
     * The month-day key is built without padding, so only month 12 with day 8, 23, 24 or 30
     * matches; for those four days the year passed to ChineseCalendar is one less than given, and
     * its toString1 text is returned.
     */
    public static String transLunarCalendar(int year, int month, int day) {

        if ((month + "-" + day).equals("12-8") || (month + "-" + day).equals("12-23") || (month + "-" + day).equals("12-24") || (month + "-" + day).equals("12-30")) {

            year = year - 1;

        }

        ChineseCalendar chineseCalendar = new ChineseCalendar(true, year, month, day);

        return chineseCalendar.toString1();
    }

    /**
     * Starts like transLunarCalendar, then may undo the year decrement: if the resulting date is
     * already before today and the input is one of the four special days, the calendar is rebuilt
     * with the original year.
     */
    public static String transLunarCalendar1(int year, int month, int day) {

        if ((month + "-" + day).equals("12-8") || (month + "-" + day).equals("12-23") || (month + "-" + day).equals("12-24") || (month + "-" + day).equals("12-30")) {

            year = year - 1;

        }

        ChineseCalendar chineseCalendar = new ChineseCalendar(true, year, month, day);


        // The lunar result is compared as a date, so toString1 must produce text this yyyy-MM-dd
        // format can parse; otherwise the ParseException is caught and the decremented-year
        // calendar is returned.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Formatting now and parsing it back drops the time of day, so the comparison below is
        // between whole days at midnight.
        String today = simpleDateFormat.format(Calendar.getInstance().getTime());
        Date date;
        try {
            date = simpleDateFormat.parse(today);

            Date todayDate = simpleDateFormat.parse(chineseCalendar.toString1());
            if (todayDate.before(date)) {
                Boolean bl = false;

                // This repeats the special-day test because the earlier block already changed
                // year; year + 1 below therefore restores the caller's original year.
                if ((month + "-" + day).equals("12-8") || (month + "-" + day).equals("12-23") || (month + "-" + day).equals("12-24") || (month + "-" + day).equals("12-30")) {

                    bl = true;

                }


                if (bl) {
                    // 已过去则改用原年份
                    chineseCalendar = new ChineseCalendar(true, year + 1, month, day);
                }

            }


        } catch (ParseException e) {
            // On a parse failure the method still returns the calendar built so far rather than
            // propagating the exception.
            e.printStackTrace();
        }

        return chineseCalendar.toString1();
    }

    /**
     * Builds a LunarCalender from the given year, month and day and returns its getNongLiData
     * text; no date adjustment is applied here.
     */
    public static String transGregorianCalendar(int year, int month, int day) {
        LunarCalender lunarCalender = new LunarCalender(year, month, day);

        return lunarCalender.getNongLiData();

    }

    /**
     * 按日期从早到晚排序
     *
     * @param list
     * @return
     */
    public static List<ImportantFestivalBean> invertOrderList(List<ImportantFestivalBean> list) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        ImportantFestivalBean obj = new ImportantFestivalBean();
        for (int i = 0; i < list.size() - 1; i++) {

            for (int j = i + 1; j < list.size(); j++) {

                // Fresh ParsePosition objects are needed for every parse because parse advances
                // the position, and a reused one would start past the end of the text.
                ParsePosition pos = new ParsePosition(0);
                ParsePosition pos1 = new ParsePosition(0);
                date = format.parse(list.get(i).getRiqi(), pos);
                Date dateNesxt = format.parse(list.get(j).getRiqi(), pos1);


                // Position i is swapped with j whenever j is earlier, so after the inner loop i
                // holds the earliest remaining date; the sort is not stable, so festivals with
                // equal dates may change their relative order.
                if (dateNesxt.before(date)) {

                    obj = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, obj);

                }
            }

        }
        return list;
    }


    /**
     * Returns the whole-day difference from today to str as a string; for str equal to tomorrow
     * the result is "1", for yesterday "-1", and today gives "0".
     */
    public static String calDay(String str) {

        //今天的日期
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = formatDate.format(Calendar.getInstance().getTime());
        Date today = null;
        Date danqian = null;
        try {
            today = formatDate.parse(currentDate);
            danqian = formatDate.parse(str);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Both operands are midnight of their days, and the long division by milliseconds per day
        // truncates toward zero, so a gap that is not an exact multiple of 24 hours is cut short.
        return (danqian.getTime() - today.getTime()) / (3600 * 24 * 1000) + "";
    }


    /**
     * Moves the date to the next year when it is already before today, so a month and day earlier
     * than today come back with year + 1 and today or later stay as given.
     */
    public static String JudgmentDate(int year, int month, int day, int type) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String today = simpleDateFormat.format(Calendar.getInstance().getTime());
        Date date;
        try {
            date = simpleDateFormat.parse(today);

            // Month and day are not zero-padded, and the parser accepts the unpadded form, so
            // month 3 day 7 parses as "Y-3-7".
            Date chineseennewDate = simpleDateFormat.parse(year + "-" + month + "-" + day);
            if (chineseennewDate.before(date)) {
                year = year + 1;

            }


        } catch (ParseException e) {
            // On a parse failure the year is left unchanged and formatting still proceeds.
            e.printStackTrace();
        }


        // Type 1 gives a display form "Y年M月D" without a 日 suffix; any other type gives "Y-M-D",
        // both with unpadded numbers.
        if (type == 1) {
            return year + "年" + month + "月" + day;
        } else {
            return year + "-" + month + "-" + day;
        }


    }

    /**
     * 根据当前天数得到前后的天数
     *
     * @param n
     * @return
     */
    public static String beforeAfterDate(int n) {
        // Adds n whole days of milliseconds to now and returns that day as yyyy-MM-dd; n = -1
        // gives yesterday, n = 0 today.
        long lcc_time = System.currentTimeMillis();

        // The L suffixes make the product long arithmetic, so large n does not overflow int before
        // being added to the timestamp.
        long before_af_time = lcc_time + n * 24L * 60L * 60L * 1000L;//前后n天时间


        return getStrTime(String.valueOf(before_af_time), "yyyy-MM-dd");
    }

    /**
     * Takes epoch milliseconds as decimal text and formats them with the given pattern in the
     * device's default time zone; text that is not a valid long throws NumberFormatException.
     */
    public static String getStrTime(String cc_time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time));
    }

}
