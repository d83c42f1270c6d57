/*
 * Provides date helpers: listing each day between two dates, formatting a Date as yyyy-MM-dd, and
 * measuring whole-day gaps between date strings. Both gaps are found by parsing strings to
 * midnight Dates and dividing the millisecond difference by 86,400,000.
 */
package com.example.yinleme.wannianli.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalculationBetweenDay {

    /**
     * Returns begDate, then each following day at begDate's time of day while it is before
     * endDate, then endDate. For example, day 1 to day 3 gives day 1, day 2, day 3. Equal instants
     * give one element. An endDate before begDate gives just the two dates.
     */
    public static List<Date> getMonthBetweenDate(Date begDate, Date endDate) {
        if (begDate.getTime() == endDate.getTime()) {
            return new ArrayList<Date>(Collections.singletonList(begDate));
        }
        List<Date> dateList = new ArrayList<Date>();
        dateList.add(begDate);
        Calendar begCal = Calendar.getInstance();
        begCal.setTime(begDate);
        begCal.add(Calendar.DAY_OF_MONTH, 1);
        while (endDate.after(begCal.getTime())) {
            dateList.add(begCal.getTime());
            begCal.add(Calendar.DAY_OF_MONTH, 1);
        }
        dateList.add(endDate);

        return dateList;

    }

    public static String getUserDate(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 计算给定日期与今天相差的天数，返回"N天前"、"今天"或"N天后"
     * @param time yyyy-MM-dd 格式的日期
     * @return
     */
    public static String getDaySub(String time){
        // 获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date2 = sdf.format(Calendar.getInstance().getTime());
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(date2);
            d2 = sdf.parse(time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both values are midnight in the default zone, so a date two days ahead gives 172,800,000
        // / 86,400,000 = 2.
        long dayCount = (d2.getTime() - d1.getTime()) / (1000 * 3600 * 24);

        // A negative count is found by its minus sign and stripped, so -3 gives "3天前". A count of
        // 0 gives "今天", and 5 gives "5天后".
        if (String.valueOf(dayCount).contains("-")){// 负数表示在今天之前
            return String.valueOf(dayCount).substring(1)+"天前";
        }else {
            if (String.valueOf(dayCount).equals("0")){
                return "今天";
            }else {
                return String.valueOf(dayCount)+"天后";
            }

        }

    }


    /**
     * Expects dotted yyyy.MM.dd strings, unlike getDaySub. For example, the 1st to the 10th of one
     * month gives 9, and swapped arguments give -9.
     */
    public static long calDaySub(String startStr,String endStr){
        Date startDate = null;
        Date endDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

        try {
            startDate = sdf.parse(startStr);
            endDate = sdf.parse(endStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (endDate.getTime() - startDate.getTime()) / (1000 * 3600 * 24);
    }



}
