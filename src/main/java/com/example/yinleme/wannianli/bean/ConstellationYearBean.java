/*
 * Holds one sign's yearly forecast. It keeps index and astro as sent, luck split into per-area
 * text and advice, and point with a score per area. There are no setters and the field names match
 * the JSON keys, so a reflective mapper such as Gson fills them. A key missing from an answer
 * leaves its field null.
 */
package com.example.yinleme.wannianli.bean;

/**
 * 星座年运势: {"index":"...","astro":"...","luck":{"content":{"all","love","work","money"},
 * "advice":{"month","color"}},"point":{"all","love","money","work"}}; points are numeric strings.
 */
public class ConstellationYearBean {

    private String index;
    private String astro;
    private LuckBean luck;
    /**
     * Scores arrive as numeric strings, for example "80", so callers must parse them before doing
     * arithmetic. A missing point object leaves this null.
     */
    private PointBean point;

    public String getIndex() {
        return index;
    }

    public String getAstro() {
        return astro;
    }

    public LuckBean getLuck() {
        return luck;
    }

    public PointBean getPoint() {
        return point;
    }

    public static class LuckBean {
        private ContentBean content;
        private AdviceBean advice;

        public ContentBean getContent() {
            return content;
        }

        public AdviceBean getAdvice() {
            return advice;
        }

        /**
         * Text for the same four areas that PointBean scores. The key order differs from
         * PointBean, but mapping is by name, so order does not matter.
         */
        public static class ContentBean {
            private String all;
            private String love;
            private String work;
            private String money;

            public String getAll() {
                return all;
            }

            public String getLove() {
                return love;
            }

            public String getWork() {
                return work;
            }

            public String getMoney() {
                return money;
            }
        }

        /**
         * Month and color are kept as the strings sent, with no parsing.
         */
        public static class AdviceBean {
            private String month;
            private String color;

            public String getMonth() {
                return month;
            }

            public String getColor() {
                return color;
            }
        }
    }

    public static class PointBean {
        private String all;
        private String love;
        private String money;
        private String work;

        public String getAll() {
            return all;
        }

        public String getLove() {
            return love;
        }

        public String getMoney() {
            return money;
        }

        public String getWork() {
            return work;
        }
    }
}
