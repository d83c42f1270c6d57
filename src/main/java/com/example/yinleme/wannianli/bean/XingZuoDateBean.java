/*
 * Holds one sign's forecast for a date in three sections: day, week and month. Each section has
 * points with the same four score keys, plus contents. Day contents are plain strings. In week,
 * love is an object with desc. In month, love and career are objects split by situation. Each
 * section therefore has its own nested classes, and the field types must mirror the JSON shapes or
 * mapping fails.
 */
package com.example.yinleme.wannianli.bean;

/**
 * 星座运势 for one sign and date: day, week and month sections. Points are numeric strings.
 * {"day":{"points":{"all","love","fortune","career"},"contents":{"all","love","career","fortune"},
 *   "direction","luckly_color","friends","numbers"},
 *  "week":{"points":{...},"contents":{"all","love":{"desc"},"career","fortune"},
 *   "direction","colors","friends","numbers"},
 *  "month":{"points":{...},"contents":{"all","love":{"has_lover","no_lover"},
 *   "career":{"employee","student"},"fortune"},"direction","advantage","faults"}}
 */
public class XingZuoDateBean {

    /**
     * A section missing from the answer stays null, so check it before reading its points or
     * contents.
     */
    private DayBean day;
    private WeekBean week;
    private MonthBean month;

    public DayBean getDay() {
        return day;
    }

    public WeekBean getWeek() {
        return week;
    }

    public MonthBean getMonth() {
        return month;
    }

    /**
     * Besides points and contents, the day section carries direction, color, friends and numbers
     * as plain strings.
     */
    public static class DayBean {
        private PointsBeanXX points;
        private ContentsBeanXX contents;
        private String direction;
        /**
         * Must match the key luckly_color exactly; another field name would leave it null after
         * mapping.
         */
        private String luckly_color;
        private String friends;
        private String numbers;

        public PointsBeanXX getPoints() {
            return points;
        }

        public ContentsBeanXX getContents() {
            return contents;
        }

        public String getDirection() {
            return direction;
        }

        public String getLuckly_color() {
            return luckly_color;
        }

        public String getFriends() {
            return friends;
        }

        public String getNumbers() {
            return numbers;
        }

        /**
         * Four scores as numeric strings such as "80". A missing score is null, so guard before
         * parsing.
         */
        public static class PointsBeanXX {
            private String all;
            private String love;
            private String fortune;
            private String career;

            public String getAll() {
                return all;
            }

            public String getLove() {
                return love;
            }

            public String getFortune() {
                return fortune;
            }

            public String getCareer() {
                return career;
            }
        }

        /**
         * All four day texts are strings here, unlike the week and month contents.
         */
        public static class ContentsBeanXX {
            private String all;
            private String love;
            private String career;
            private String fortune;

            public String getAll() {
                return all;
            }

            public String getLove() {
                return love;
            }

            public String getCareer() {
                return career;
            }

            public String getFortune() {
                return fortune;
            }
        }
    }

    /**
     * Uses the key colors where the day section uses luckly_color. It also carries direction,
     * friends and numbers.
     */
    public static class WeekBean {
        private PointsBeanX points;
        private ContentsBeanX contents;
        private String direction;
        private String colors;
        private String friends;
        private String numbers;

        public PointsBeanX getPoints() {
            return points;
        }

        public ContentsBeanX getContents() {
            return contents;
        }

        public String getDirection() {
            return direction;
        }

        public String getColors() {
            return colors;
        }

        public String getFriends() {
            return friends;
        }

        public String getNumbers() {
            return numbers;
        }

        /**
         * The same four score keys as the day section, as numeric strings.
         */
        public static class PointsBeanX {
            private String all;
            private String love;
            private String fortune;
            private String career;

            public String getAll() {
                return all;
            }

            public String getLove() {
                return love;
            }

            public String getFortune() {
                return fortune;
            }

            public String getCareer() {
                return career;
            }
        }

        /**
         * love is an object here, so its field type has to stay an object type to match the nested
         * JSON. all, career and fortune stay strings.
         */
        public static class ContentsBeanX {
            private String all;
            private LoveBeanX love;
            private String career;
            private String fortune;

            public String getAll() {
                return all;
            }

            public LoveBeanX getLove() {
                return love;
            }

            public String getCareer() {
                return career;
            }

            public String getFortune() {
                return fortune;
            }

            /**
             * Holds the week's love text under desc.
             */
            public static class LoveBeanX {
                private String desc;

                public String getDesc() {
                    return desc;
                }
            }
        }
    }

    /**
     * Has no color, friends or numbers fields. It adds advantage and faults strings next to
     * direction.
     */
    public static class MonthBean {
        private PointsBean points;
        private ContentsBean contents;
        private String direction;
        private String advantage;
        private String faults;

        public PointsBean getPoints() {
            return points;
        }

        public ContentsBean getContents() {
            return contents;
        }

        public String getDirection() {
            return direction;
        }

        public String getAdvantage() {
            return advantage;
        }

        public String getFaults() {
            return faults;
        }

        /**
         * The same four score keys as the other sections, as numeric strings.
         */
        public static class PointsBean {
            private String all;
            private String love;
            private String fortune;
            private String career;

            public String getAll() {
                return all;
            }

            public String getLove() {
                return love;
            }

            public String getFortune() {
                return fortune;
            }

            public String getCareer() {
                return career;
            }
        }

        /**
         * love and career are objects split by circumstance; all and fortune stay plain strings.
         */
        public static class ContentsBean {
            private String all;
            private LoveBean love;
            private CareerBean career;
            private String fortune;

            public String getAll() {
                return all;
            }

            public LoveBean getLove() {
                return love;
            }

            public CareerBean getCareer() {
                return career;
            }

            public String getFortune() {
                return fortune;
            }

            /**
             * Two love texts: one for readers with a partner and one for those without. Either may
             * be null if its key is absent.
             */
            public static class LoveBean {
                private String has_lover;
                private String no_lover;

                public String getHas_lover() {
                    return has_lover;
                }

                public String getNo_lover() {
                    return no_lover;
                }
            }

            /**
             * Separate career texts for employees and for students.
             */
            public static class CareerBean {
                private String employee;
                private String student;

                public String getEmployee() {
                    return employee;
                }

                public String getStudent() {
                    return student;
                }
            }
        }
    }
}
