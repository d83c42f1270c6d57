/*
 * Holds current weather. Each result carries the location name, a now object with weather text and
 * temperature, and the time of the last update, all as strings.
 */
package com.example.yinleme.wannianli.bean;

import java.util.List;

/**
 * Seniverse weather/now.json: {"results":[{"location":{"name":"北京"},
 * "now":{"text":"晴","temperature":"3"},"last_update":"2022-03-05T14:30:00+08:00"}]}
 */
public class WeatherNowBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private LocationBean location;
        private NowBean now;
        /**
         * ISO-8601 with offset, for example "2022-03-05T14:30:00+08:00". It is kept as text and
         * not parsed.
         */
        private String last_update;

        public LocationBean getLocation() {
            return location;
        }

        public NowBean getNow() {
            return now;
        }

        public String getLast_update() {
            return last_update;
        }

        public static class LocationBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class NowBean {
            private String text;
            /**
             * A numeric string such as "3"; parse it before comparing with other temperatures.
             */
            private String temperature;

            public String getText() {
                return text;
            }

            public String getTemperature() {
                return temperature;
            }
        }
    }
}
