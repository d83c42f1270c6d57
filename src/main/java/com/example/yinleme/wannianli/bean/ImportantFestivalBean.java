/*
 * Carries the text for one festival entry as plain String fields, with a getter and setter for
 * each field and no checks or derived values. It implements Serializable and holds only Strings,
 * so the whole entry can go through Java serialization.
 */
package com.example.yinleme.wannianli.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written by the earlier shape will no longer
 * deserialize.
 */
public class ImportantFestivalBean implements Serializable {
    /**
     * Fields are package-private, so classes in this package can read or write them directly
     * without the setters.
     */
    String festivalMeaning;//节日寓意
    String festivalSource;//节日来源
    String festivalCustom;//节日礼俗
    String festivalSourceTitle;
    String festivalCustomTitle;
    String date;//对应的公历日期
    String festival;//节日名称
    String lunar;//农历

    /**
     * Stored as text, so any counting or comparison must parse it first. Nothing here keeps it in
     * step with date.
     */
    String howDay;//相距天数
    String holiday;//假日
    String riqi;//日期

    public String getFestivalMeaning() {
        return festivalMeaning;
    }

    public void setFestivalMeaning(String festivalMeaning) {
        this.festivalMeaning = festivalMeaning;
    }

    public String getFestivalSource() {
        return festivalSource;
    }

    public void setFestivalSource(String festivalSource) {
        this.festivalSource = festivalSource;
    }

    public String getFestivalCustom() {
        return festivalCustom;
    }

    public void setFestivalCustom(String festivalCustom) {
        this.festivalCustom = festivalCustom;
    }

    public String getFestivalSourceTitle() {
        return festivalSourceTitle;
    }

    public void setFestivalSourceTitle(String festivalSourceTitle) {
        this.festivalSourceTitle = festivalSourceTitle;
    }

    public String getFestivalCustomTitle() {
        return festivalCustomTitle;
    }

    public void setFestivalCustomTitle(String festivalCustomTitle) {
        this.festivalCustomTitle = festivalCustomTitle;
    }

    public String getRiqi() {
        return riqi;
    }

    public void setRiqi(String riqi) {
        this.riqi = riqi;
    }

    public String getHowDay() {
        return howDay;
    }

    public void setHowDay(String howDay) {
        this.howDay = howDay;
    }

    public String getHoliday() {
        return holiday;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }


}
