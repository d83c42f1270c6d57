/*
 * Holds a location search answer. Each match keeps only its name, so the other keys of a result
 * are dropped.
 */
package com.example.yinleme.wannianli.bean;

import java.util.List;

/**
 * Seniverse location/search.json: {"results":[{"name":"北京", ...}]}
 */
public class WeatherLocationBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
