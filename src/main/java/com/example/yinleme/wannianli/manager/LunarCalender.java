package com.example.yinleme.wannianli.manager;

import com.nlf.calendar.I18n;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The almanac (黄历) of one Gregorian date: lunar date, 干支, zodiac, 宜忌, 冲煞, 值神, 五行, 吉神/凶神,
 * 胎神, 彭祖百忌, 建除十二神, 星宿 and the twelve 时辰. The almanac itself comes from the lunar
 * library (cn.6tail:lunar); this class gives it the text forms the screens read.
 * <p>
 * Lists (宜, 忌, 吉神, 凶神, 彭祖 …) are words separated by single spaces, as the screens split them
 * and look each word up in xdw.json. 宜忌 words are given in the words of the 吉日查询 lists
 * (QueryHuangJiRiActivity) wherever those lists have a word for the almanac term, since
 * YiJiDetailActivity finds days by getYi().contains(word).
 */
public class LunarCalender {

    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";

    /**
     * Almanac term → the word of the 吉日查询 lists that stands for it.
     */
    private static final Map<String, String> WORDS = new HashMap<>();

    static {
        // the library's tables are filled in on its first use; the static lookups need them too
        I18n.init();
        String[][] words = {
                {"嫁娶", "结婚"}, {"入宅", "搬新房"}, {"纳采", "合婚订婚"}, {"订盟", "合婚订婚"},
                {"问名", "合婚订婚"}, {"订婚", "合婚订婚"}, {"开市", "开业"}, {"移徙", "搬家"},
                {"置产", "买房"}, {"解除", "房屋清洁"}, {"扫舍", "打扫"}, {"治病", "求医"},
                {"整手足甲", "美甲浴足"}, {"入学", "求职入学"}, {"进人口", "收养子女"}, {"造车器", "买车"},
                {"雇庸", "雇佣"}, {"裁衣", "买衣服"}, {"词讼", "诉讼"}, {"取渔", "打鱼"},
                {"安机械", "安装器具"}, {"断蚁", "除虫"}, {"畋猎", "打猎"}, {"立券", "签订合同"},
                {"求财", "纳财"}, {"赴任", "赶任"}, {"修饰垣墙", "装修"}, {"平治道涂", "铺路"},
                {"冠笄", "成人礼"}, {"启钻", "迁坟"}, {"求嗣", "求子"},
        };
        for (String[] word : words) {
            WORDS.put(word[0], word[1]);
        }
    }

    private int year;
    private int month;
    private int day;
    private Lunar lunar;

    /**
     * @param month 1-12
     */
    public LunarCalender(int year, int month, int day) {
        setDate(year, month, day);
    }

    /**
     * Sets the Gregorian date (month 1-12) every getter reads. A day past the month's end rolls
     * over into the next month.
     */
    public void setDate(int year, int month, int day) {
        Calendar calendar = new GregorianCalendar(year, month - 1, day);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        lunar = Solar.fromYmd(this.year, this.month, this.day).getLunar();
    }

    /**
     * e.g. 正月初一, 闰四月初一
     */
    public String getNongLiData() {
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    public String getYi() {
        return joinWords(lunar.getDayYi());
    }

    public String getJi() {
        return joinWords(lunar.getDayJi());
    }

    /**
     * e.g. 水瓶座
     */
    public String getXingZuo() {
        return lunar.getSolar().getXingZuo() + "座";
    }

    /**
     * The 干支 of the lunar year, e.g. 壬寅年.
     */
    public String getNongLiYear() {
        return lunar.getYearInGanZhi() + "年";
    }

    /**
     * e.g. 属虎
     */
    public String getShengXiao() {
        return "属" + lunar.getYearShengXiao();
    }

    /**
     * The 干支 of the month (by the solar terms), e.g. 壬寅月.
     *
     * @param date y-M-d, padded or not
     */
    public String getNongLiMonth(String date) {
        return lunarOf(date).getMonthInGanZhi() + "月";
    }

    /**
     * The 干支 of the day, e.g. 乙酉日.
     */
    public String getRitg() {
        return lunar.getDayInGanZhi() + "日";
    }

    /**
     * Week of the year (weeks from Monday, week 1 holds 1 January) and weekday, e.g. "第5周 周二".
     *
     * @param date y-M-d, padded or not
     */
    public String getWeekInFor(String date) {
        Solar solar = lunarOf(date).getSolar();
        Calendar calendar = new GregorianCalendar(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        Calendar first = new GregorianCalendar(solar.getYear(), Calendar.JANUARY, 1);
        int offset = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int week = (calendar.get(Calendar.DAY_OF_YEAR) - 1 + offset) / 7 + 1;
        return "第" + week + "周 周" + solar.getWeekInChinese();
    }

    /**
     * The 纳音 of the day, e.g. 金箔金.
     */
    public String getWuXing() {
        return lunar.getDayNaYin();
    }

    /**
     * 冲煞 as "鼠日冲马 煞南": the day's animal, the animal it clashes with, and the 煞 direction.
     */
    public String getRishengxiao() {
        return lunar.getDayShengXiao() + "日冲" + lunar.getDayChongShengXiao() + " 煞" + lunar.getDaySha();
    }

    /**
     * 值神, e.g. 青龙.
     */
    public String getZhiShen() {
        return lunar.getDayTianShen();
    }

    public String getJiShen(String date) {
        return join(lunarOf(date).getDayJiShen());
    }

    public String getXiongShen(String date) {
        return join(lunarOf(date).getDayXiongSha());
    }

    /**
     * 胎神 of the day in six characters, place then direction, e.g. 占门碓外东南.
     */
    public String getTaishen() {
        return lunar.getDayPositionTai().replace(" ", "");
    }

    /**
     * 彭祖百忌 of the day's stem and branch, e.g. "乙不栽植千株不长 酉不会客醉坐颠狂".
     */
    public String getPengzu() {
        return lunar.getPengZuGan() + " " + lunar.getPengZuZhi();
    }

    /**
     * 建除十二神, e.g. 成日.
     */
    public String getShiErShen(String date) {
        return lunarOf(date).getZhiXing() + "日";
    }

    /**
     * 二十八星宿, e.g. 角木蛟.
     */
    public String getXingSiu(String date) {
        Lunar lunar = lunarOf(date);
        return lunar.getXiu() + lunar.getZheng() + lunar.getAnimal();
    }

    /**
     * The twelve 时辰 from 子 to 亥: 干支 and 吉 (黄道) or 凶 (黑道), e.g. 丙子吉.
     */
    public List<String> getShiChenList(String date) {
        List<LunarTime> times = lunarOf(date).getTimes();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            LunarTime time = times.get(i);
            list.add(time.getGanZhi() + time.getTianShenLuck());
        }
        return list;
    }

    /**
     * The branch of the 时辰 now, e.g. 午.
     */
    public String getShiChen() {
        return Solar.fromCalendar(Calendar.getInstance()).getLunar().getTimeZhi();
    }

    /**
     * @param shiChen the branch and 时, e.g. 子时
     */
    public String getShiChenYi(String shiChen) {
        return getShiChenYi1(lunar.getDayInGanZhi(), shiChen);
    }

    public String getShiChenJi(String shiChen) {
        return getShiChenJi1(lunar.getDayInGanZhi(), shiChen);
    }

    /**
     * 宜 of a 时辰 on a day.
     *
     * @param dayGanZhi the day's 干支, e.g. 甲子
     * @param shiChen   the branch and 时, e.g. 午时
     */
    public static String getShiChenYi1(String dayGanZhi, String shiChen) {
        return joinWords(LunarUtil.getTimeYi(dayGanZhi, getTimeGanZhi(dayGanZhi, shiChen)));
    }

    public static String getShiChenJi1(String dayGanZhi, String shiChen) {
        return joinWords(LunarUtil.getTimeJi(dayGanZhi, getTimeGanZhi(dayGanZhi, shiChen)));
    }

    /**
     * The 纳音 of a 干支, e.g. 海中金 for 甲子, in the spelling DataUtils.getCaiShen knows.
     */
    public static String getShichenWuXing(String ganZhi) {
        String naYin = LunarUtil.NAYIN.get(ganZhi);
        if (naYin == null) {
            return "";
        }
        // getCaiShen spells 桑柘木 as 槡柘木
        return naYin.equals("桑柘木") ? "槡柘木" : naYin;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day + " " + lunar.toFullString();
    }

    /**
     * The 干支 of the 时辰 (五鼠遁: the stem of 子时 follows the day's stem).
     */
    private static String getTimeGanZhi(String dayGanZhi, String shiChen) {
        int dayGan = GAN.indexOf(dayGanZhi.substring(0, 1));
        int zhi = ZHI.indexOf(shiChen.substring(0, 1));
        return GAN.charAt((dayGan % 5 * 2 + zhi) % 10) + "" + ZHI.charAt(zhi);
    }

    /**
     * The lunar day of a "y-M-d" date (padded or not); the set date when it does not parse.
     */
    private Lunar lunarOf(String date) {
        if (date != null) {
            String[] parts = date.trim().split("\\D+");
            if (parts.length >= 3) {
                try {
                    Calendar calendar = new GregorianCalendar(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
                    if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month && calendar.get(Calendar.DAY_OF_MONTH) == day) {
                        return lunar;
                    }
                    return Solar.fromYmd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).getLunar();
                } catch (NumberFormatException e) {
                    return lunar;
                }
            }
        }
        return lunar;
    }

    /**
     * 宜忌 terms in the app's words, without repeats, separated by spaces.
     */
    private static String joinWords(List<String> terms) {
        Set<String> words = new LinkedHashSet<>();
        for (String term : terms) {
            String word = WORDS.get(term);
            words.add(word == null ? term : word);
        }
        return join(words);
    }

    private static String join(Iterable<String> words) {
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(word);
        }
        return builder.toString();
    }
}
