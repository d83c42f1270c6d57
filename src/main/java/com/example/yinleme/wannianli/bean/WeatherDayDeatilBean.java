/*
 * Holds one day's weather summary: integer high and low temperatures, date and week text, two
 * flags, wind text, and eight AirLevel values for air and comfort readings. It is plain mutable
 * state behind getter and setter pairs with no validation or derived values, and it does not
 * implement Serializable.
 */
package com.example.yinleme.wannianli.bean;

import com.example.yinleme.wannianli.widget.weatherday.AirLevel;

public class WeatherDayDeatilBean {


    /**
     * Plain ints defaulting to 0. Nothing here checks that highTemp is at least lowTemp, and a
     * caller reading both cannot tell an unset value from a real 0.
     */
    private int highTemp;//最高温度
    private int lowTemp;//最低温度
    private String date;//日期 9.14
    private String week;//周几
    /**
     * The boolean accessors use the bean is-prefix form: the field isToday is read by isToday()
     * and written by setToday(), so property-based tools see a property named today.
     */
    private boolean isToday;//查看当前是否是同一天
    /**
     * Typed boolean, so it holds only true or false and defaults to false.
     */
    private boolean weatherDescription;//天气描述

    private String windText;//风向
    private String windLevel;//风等级

    /**
     * Each AirLevel reference starts null, so a caller must set it before reading its contents.
     */
    private AirLevel airQuality;//空气质量
    /**
     * No comment marks its meaning. It has the same type as airQuality but is set and read
     * separately.
     */
    private AirLevel airNum;
    private AirLevel airQualitySuggestions;//空气质量建议
    private AirLevel airSomatosensory;//体感温度
    private AirLevel airHumidity;//湿度
    private AirLevel airPressure;//压力
    private AirLevel airUltravioletRays;//紫外线
    private AirLevel airVisibility;//能见度

    public int getHighTemp() {
        return highTemp;
    }

    public void setHighTemp(int highTemp) {
        this.highTemp = highTemp;
    }

    public int getLowTemp() {
        return lowTemp;
    }

    public void setLowTemp(int lowTemp) {
        this.lowTemp = lowTemp;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public boolean isWeatherDescription() {
        return weatherDescription;
    }

    public void setWeatherDescription(boolean weatherDescription) {
        this.weatherDescription = weatherDescription;
    }

    public String getWindText() {
        return windText;
    }

    public void setWindText(String windText) {
        this.windText = windText;
    }

    public String getWindLevel() {
        return windLevel;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
    }

    public AirLevel getAirQuality() {
        return airQuality;
    }

    public void setAirQuality(AirLevel airQuality) {
        this.airQuality = airQuality;
    }

    public AirLevel getAirNum() {
        return airNum;
    }

    public void setAirNum(AirLevel airNum) {
        this.airNum = airNum;
    }

    public AirLevel getAirQualitySuggestions() {
        return airQualitySuggestions;
    }

    public void setAirQualitySuggestions(AirLevel airQualitySuggestions) {
        this.airQualitySuggestions = airQualitySuggestions;
    }

    public AirLevel getAirSomatosensory() {
        return airSomatosensory;
    }

    public void setAirSomatosensory(AirLevel airSomatosensory) {
        this.airSomatosensory = airSomatosensory;
    }

    public AirLevel getAirHumidity() {
        return airHumidity;
    }

    public void setAirHumidity(AirLevel airHumidity) {
        this.airHumidity = airHumidity;
    }

    public AirLevel getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(AirLevel airPressure) {
        this.airPressure = airPressure;
    }

    public AirLevel getAirUltravioletRays() {
        return airUltravioletRays;
    }

    public void setAirUltravioletRays(AirLevel airUltravioletRays) {
        this.airUltravioletRays = airUltravioletRays;
    }

    public AirLevel getAirVisibility() {
        return airVisibility;
    }

    public void setAirVisibility(AirLevel airVisibility) {
        this.airVisibility = airVisibility;
    }
}
