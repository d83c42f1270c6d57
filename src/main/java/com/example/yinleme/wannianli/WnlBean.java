/*
 * Carries one day's row of the calendar table as settable fields: week, nongli, the year, month
 * and day ganzhi strings, leap, yi and ji. Only yi and ji have getters, so they are the only
 * values other code can read back from an instance; leap is the one int among strings.
 */
package com.example.yinleme.wannianli;

/**
 * One day of the bundled calendar database (table TB_WNL).
 */
public class WnlBean {

    private String week;
    private String nongli;
    private String ytgdz;//年干支
    private String mtgdz;//月干支
    private String dtgdz;//日干支
    private int leap;
    private String yi;
    private String ji;

    public void setWeek(String week) {
        this.week = week;
    }

    public void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public void setYtgdz(String ytgdz) {
        this.ytgdz = ytgdz;
    }

    public void setMtgdz(String mtgdz) {
        this.mtgdz = mtgdz;
    }

    public void setDtgdz(String dtgdz) {
        this.dtgdz = dtgdz;
    }

    public void setLeap(int leap) {
        this.leap = leap;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }
}
