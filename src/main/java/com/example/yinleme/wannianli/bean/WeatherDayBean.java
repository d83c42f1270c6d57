/*
 * Holds a multi-day forecast. results has one entry per location, each with the location name and
 * a daily list of day records. Every day value is a string, numbers included, so callers parse
 * what they compute with. An absent key leaves its field null.
 */
package com.example.yinleme.wannianli.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Seniverse weather/daily.json: {"results":[{"location":{"name":"北京"},"daily":[{"date":"2022-03-05",
 * "text_day":"多云","high":"12","low":"3","rainfall":"0.0","wind_direction":"西北","wind_scale":"3",
 * "humidity":"40"}, ...]}]}; daily starts at the requested start day (-1 = yesterday).
 */
public class WeatherDayBean {

    /**
     * Null or empty when the answer has no results; nothing here guards access to an entry.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private LocationBean location;
        /**
         * Ordered from the requested start day. With start -1, index 0 is yesterday and index 1 is
         * today.
         */
        private List<DailyBean> daily;

        public LocationBean getLocation() {
            return location;
        }

        public List<DailyBean> getDaily() {
            return daily;
        }

        public static class LocationBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Serializable: a day page gets its day through the fragment arguments.
         */
        public static class DailyBean implements Serializable {
            /**
             * An ISO date such as "2022-03-05".
             */
            private String date;
            private String text_day;
            /**
             * high and low are strings such as "12" and "3"; parse them before comparing or
             * subtracting, since string order puts "12" before "3".
             */
            private String high;
            private String low;
            /**
             * A decimal string such as "0.0".
             */
            private String rainfall;
            private String wind_direction;
            /**
             * wind_scale and humidity are numeric strings such as "3" and "40".
             */
            private String wind_scale;
            private String humidity;

            public String getDate() {
                return date;
            }

            public String getText_day() {
                return text_day;
            }

            public String getHigh() {
                return high;
            }

            public String getLow() {
                return low;
            }

            public String getRainfall() {
                return rainfall;
            }

            public String getWind_direction() {
                return wind_direction;
            }

            public String getWind_scale() {
                return wind_scale;
            }

            public String getHumidity() {
                return humidity;
            }
        }
    }
}
