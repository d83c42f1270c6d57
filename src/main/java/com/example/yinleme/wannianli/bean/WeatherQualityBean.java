/*
 * Holds current air quality four levels deep: results[0].air.city gives aqi and quality. A missing
 * level makes its getter return null, so each step needs a check.
 */
package com.example.yinleme.wannianli.bean;

import java.util.List;

/**
 * Seniverse air/now.json: {"results":[{"air":{"city":{"aqi":"46","quality":"优"}}}]}
 */
public class WeatherQualityBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private AirBean air;

        public AirBean getAir() {
            return air;
        }

        public static class AirBean {
            private CityBean city;

            public CityBean getCity() {
                return city;
            }

            public static class CityBean {
                /**
                 * aqi is a numeric string such as "46", and quality is its label, such as "优".
                 */
                private String aqi;
                private String quality;

                public String getAqi() {
                    return aqi;
                }

                public String getQuality() {
                    return quality;
                }
            }
        }
    }
}
