package com.necer.utils;

import com.nlf.calendar.Solar;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for NCalendar's solar-term lookups, written from their caller (CalendarUtils): the term
 * that falls on a day, and the day of a term in a year. The dates come from the lunar library
 * cn.6tail:lunar.
 */
public class SolarTermUtil {

    /**
     * The names CalendarUtils asks for, in the order of the terms from 立春.
     */
    private static final String[] TERM_KEYS = {"LICHUN", "YUSHUI", "JINGZHE", "CHUNFEN", "QINGMING", "GUYU",
            "LIXIA", "XIAOMAN", "MANGZHONG", "XIAZHI", "XIAOSHU", "DASHU", "LIQIU", "CHUSHU", "BAILU", "QIUFEN",
            "HANLU", "SHUANGJIANG", "LIDONG", "XIAOXUE", "DAXUE", "DONGZHI", "XIAOHAN", "DAHAN"};
    private static final String[] TERM_NAMES = {"立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分",
            "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒"};

    /**
     * Per Gregorian year: month + unpadded day ("035") → term name, and term name → Solar.
     */
    private static final Map<Integer, Map<String, String>> NAMES = new HashMap<>();
    private static final Map<Integer, Map<String, Solar>> DATES = new HashMap<>();

    /**
     * @param monthDay two-digit month and unpadded day, e.g. "035" for 5 March, "1222"
     * @return the name of the term on that day, or "" when none falls on it
     */
    public static String getSolatName(int year, String monthDay) {
        String name = names(year).get(monthDay);
        return name == null ? "" : name;
    }

    /**
     * @param termName one of LICHUN, YUSHUI … DAHAN
     * @return the day of the month on which that term falls in the year
     */
    public static int getSolarTermNum(int year, String termName) {
        for (int i = 0; i < TERM_KEYS.length; i++) {
            if (TERM_KEYS[i].equals(termName)) {
                names(year);
                return DATES.get(year).get(TERM_NAMES[i]).getDay();
            }
        }
        return 0;
    }

    private static synchronized Map<String, String> names(int year) {
        Map<String, String> names = NAMES.get(year);
        if (names == null) {
            names = new HashMap<>();
            Map<String, Solar> dates = new HashMap<>();
            // the table of the lunar year around mid-year holds every term of the Gregorian year
            Map<String, Solar> table = Solar.fromYmd(year, 6, 1).getLunar().getJieQiTable();
            for (Map.Entry<String, Solar> entry : table.entrySet()) {
                Solar solar = entry.getValue();
                if (solar.getYear() == year) {
                    String name = solar.getLunar().getJieQi();
                    names.put(String.format("%02d", solar.getMonth()) + solar.getDay(), name);
                    dates.put(name, solar);
                }
            }
            NAMES.put(year, names);
            DATES.put(year, dates);
        }
        return names;
    }
}
