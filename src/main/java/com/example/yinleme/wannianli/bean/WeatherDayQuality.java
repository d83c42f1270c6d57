/*
 * Holds the daily air-quality forecast. Only quality is mapped from each day, so the aqi and date
 * in the answer are dropped. Today's label is reached as results[0].daily[0].
 */
package com.example.yinleme.wannianli.bean;

import java.util.List;

/**
 * Seniverse air/daily.json: {"results":[{"daily":[{"date":"2022-03-05","aqi":"55","quality":"良"}, ...]}]};
 * daily[0] is today.
 */
public class WeatherDayQuality {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private List<DailyBean> daily;

        public List<DailyBean> getDaily() {
            return daily;
        }

        public static class DailyBean {
            private String quality;

            public String getQuality() {
                return quality;
            }
        }
    }
}
