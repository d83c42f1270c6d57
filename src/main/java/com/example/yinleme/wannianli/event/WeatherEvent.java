/*
 * Carries a list of weather strings with two int values, a click position and a current location.
 * One constructor sets all three, and each can be replaced through its setter.
 */
package com.example.yinleme.wannianli.event;

import java.util.List;

public class WeatherEvent {
    private int currentLocation;

    private List<String> weatherList;

    private int clickWhere;


    public int getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(int currentLocation) {
        this.currentLocation = currentLocation;
    }

    /**
     * The arguments come in a different order from the fields. The list reference is stored as
     * given, so later changes to that list show through getWeatherList.
     */
    public WeatherEvent(List<String> weatherList, int clickWhere, int currentLocation) {
        this.weatherList = weatherList;
        this.clickWhere = clickWhere;
        this.currentLocation = currentLocation;
    }
    public List<String> getWeatherList() {
        return weatherList;
    }

    public void setWeatherList(List<String> weatherList) {
        this.weatherList = weatherList;
    }

    public int getClickWhere() {
        return clickWhere;
    }

    public void setClickWhere(int clickWhere) {
        this.clickWhere = clickWhere;
    }
}
