package com.example.yinleme.wannianli.event;

/**
 * 切换底部tab: position 0 日历, 1 黄历, 2 天气, 3 小说, 4 资讯. The four-argument form also
 * carries a date for the almanac tab (month 1-12).
 */
public class ChangeActionEvent {

    private int position;
    private int year;
    private int month;
    private int day;

    public ChangeActionEvent(int position) {
        this.position = position;
    }

    public ChangeActionEvent(int position, int year, int month, int day) {
        this.position = position;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getPosition() {
        return position;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
