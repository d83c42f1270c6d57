/*
 * Holds the life-index suggestions. Each results entry has one suggestion object with eight named
 * indices, and every index maps to the same BriefBean holding only its brief word. Any other keys
 * inside an index object are dropped.
 */
package com.example.yinleme.wannianli.bean;

import java.util.List;

/**
 * Seniverse life/suggestion.json: {"results":[{"suggestion":{"dressing":{"brief":"较冷"},"flu":{...},
 * "sport":{...},"car_washing":{...},"uv":{...},"mood":{...},"umbrella":{...},"travel":{...}}}]}
 */
public class WeatherLifeBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private SuggestionBean suggestion;

        public SuggestionBean getSuggestion() {
            return suggestion;
        }

        public static class SuggestionBean {
            private BriefBean dressing;
            private BriefBean flu;
            private BriefBean sport;
            /**
             * The underscore keeps the JSON key car_washing. The mapper matches by field name, so
             * renaming this field leaves it null.
             */
            private BriefBean car_washing;
            private BriefBean uv;
            private BriefBean mood;
            private BriefBean umbrella;
            /**
             * An index missing from the answer leaves its field null, so check the BriefBean
             * before reading brief.
             */
            private BriefBean travel;

            public BriefBean getDressing() {
                return dressing;
            }

            public BriefBean getFlu() {
                return flu;
            }

            public BriefBean getSport() {
                return sport;
            }

            public BriefBean getCar_washing() {
                return car_washing;
            }

            public BriefBean getUv() {
                return uv;
            }

            public BriefBean getMood() {
                return mood;
            }

            public BriefBean getUmbrella() {
                return umbrella;
            }

            public BriefBean getTravel() {
                return travel;
            }

            /**
             * One index: its short word.
             */
            public static class BriefBean {
                /**
                 * A short word such as "较冷" for dressing.
                 */
                private String brief;

                public String getBrief() {
                    return brief;
                }
            }
        }
    }
}
