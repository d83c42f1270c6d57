/*
 * Holds the hourly forecast. Each results entry has an hourly list with one record per hour: time,
 * weather text and temperature, all strings.
 */
package com.example.yinleme.wannianli.bean;

import java.util.List;

/**
 * Seniverse weather/hourly.json: {"results":[{"hourly":[{"time":"2022-03-05T15:00:00+08:00",
 * "text":"晴","temperature":"12"}, ... 24 hours]}]}
 */
public class WeatherHourBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private List<HourlyBean> hourly;

        public List<HourlyBean> getHourly() {
            return hourly;
        }

        public static class HourlyBean {
            /**
             * ISO-8601 with offset, for example "2022-03-05T15:00:00+08:00". substring(11, 13)
             * gives the hour "15".
             */
            private String time;
            private String text;
            /**
             * A numeric string such as "12".
             */
            private String temperature;

            public String getTime() {
                return time;
            }

            public String getText() {
                return text;
            }

            public String getTemperature() {
                return temperature;
            }
        }
    }
}
