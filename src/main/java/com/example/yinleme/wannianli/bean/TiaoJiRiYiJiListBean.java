/*
 * Holds one dated list entry as fourteen package-private String fields, each with a getter and
 * setter and no logic. Every value, including year, month and day, is text, so nothing checks
 * ranges or that the parts form a real date.
 */
package com.example.yinleme.wannianli.bean;

/**
 * Does not implement Serializable, unlike the festival and Modern beans here, so it cannot go
 * through Java serialization as it stands.
 */
public class TiaoJiRiYiJiListBean {
    /**
     * Package-private, so code in this package can set these fields directly and skip the setters.
     * All of them start null.
     */
    String year;
    String month;
    String day;
    String weekDay;
    String lunarDay;
    String whereDay;

    /**
     * A second date triple kept alongside year, month and day. Nothing links the two sets, so a
     * caller must update both.
     */
    String nongLiYear;
    String nongLiMonth;
    String nongLiDay;

    String shengXiao;
    String zhiShen;
    String shiErShen;
    String xingXiu;

    /**
     * Free-form text field with no tie to the other fields.
     */
    String str;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }

    public String getWhereDay() {
        return whereDay;
    }

    public void setWhereDay(String whereDay) {
        this.whereDay = whereDay;
    }

    public String getNongLiYear() {
        return nongLiYear;
    }

    public void setNongLiYear(String nongLiYear) {
        this.nongLiYear = nongLiYear;
    }

    public String getNongLiMonth() {
        return nongLiMonth;
    }

    public void setNongLiMonth(String nongLiMonth) {
        this.nongLiMonth = nongLiMonth;
    }

    public String getNongLiDay() {
        return nongLiDay;
    }

    public void setNongLiDay(String nongLiDay) {
        this.nongLiDay = nongLiDay;
    }

    public String getShengXiao() {
        return shengXiao;
    }

    public void setShengXiao(String shengXiao) {
        this.shengXiao = shengXiao;
    }

    public String getZhiShen() {
        return zhiShen;
    }

    public void setZhiShen(String zhiShen) {
        this.zhiShen = zhiShen;
    }

    public String getShiErShen() {
        return shiErShen;
    }

    public void setShiErShen(String shiErShen) {
        this.shiErShen = shiErShen;
    }

    public String getXingXiu() {
        return xingXiu;
    }

    public void setXingXiu(String xingXiu) {
        this.xingXiu = xingXiu;
    }

}
