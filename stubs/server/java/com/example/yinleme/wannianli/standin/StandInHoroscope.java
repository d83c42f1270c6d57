// Stand-in for the horoscope service: the horoscope part of StandInServer.
package com.example.yinleme.wannianli.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the horoscope service (/djwnl/json/...): readings per sign (1 = 白羊座 … 12 =
 * 双鱼座) and period from standin/horoscope.json. Points are "1" to "5": love, career and
 * fortune come from a hash of sign, period and aspect, all is their rounded mean; each text is
 * the one of its aspect's level. The day is the date asked for, the week the Monday-to-Sunday
 * week holding it, the month its calendar month, the year the one in the path.
 */
final class StandInHoroscope {

    private final JsonObject data;

    StandInHoroscope() throws IOException {
        Reader reader = new InputStreamReader(StandInHoroscope.class.getResourceAsStream("/standin/horoscope.json"),
                StandardCharsets.UTF_8);
        try {
            data = new JsonParser().parse(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
    }

    private static final int DAY = 1;
    private static final int WEEK = 2;
    private static final int MONTH = 3;
    private static final int YEAR = 4;

    private static int hash(int sign, int section, long period, int aspect) {
        long seed = ((sign * 10L + section) * 1000000L + period) * 16 + aspect;
        return (int) (StandInWeather.mix(seed) >>> 33);
    }

    private JsonObject sign(int sign) {
        return data.getAsJsonArray("signs").get(sign - 1).getAsJsonObject();
    }

    private static String pick(JsonArray array, int h) {
        return array.get(h % array.size()).getAsString();
    }

    private String text(String aspect, int points, String period) {
        return data.getAsJsonObject("levels").getAsJsonArray(aspect).get(points - 1).getAsString().replace("{p}", period);
    }

    /** love, career, fortune and their rounded mean, all. */
    private static int[] points(int sign, int section, long period) {
        int love = 1 + hash(sign, section, period, 1) % 5;
        int career = 1 + hash(sign, section, period, 2) % 5;
        int fortune = 1 + hash(sign, section, period, 3) % 5;
        int all = (int) Math.round((love + career + fortune) / 3.0);
        return new int[]{all, love, career, fortune};
    }

    private static Map<String, Object> pointsJson(int[] p, String careerKey, String fortuneKey) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("all", String.valueOf(p[0]));
        m.put("love", String.valueOf(p[1]));
        m.put(fortuneKey, String.valueOf(p[3]));
        m.put(careerKey, String.valueOf(p[2]));
        return m;
    }

    /** sections: any of "day", "week", "month" (the path's comma list), for the given date. */
    Map<String, Object> everyday(int sign, String[] sections, LocalDate date) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String section : sections) {
            if (section.equals("day")) {
                answer.put("day", day(sign, date));
            } else if (section.equals("week")) {
                answer.put("week", week(sign, date.with(DayOfWeek.MONDAY)));
            } else if (section.equals("month")) {
                answer.put("month", month(sign, date.getYear(), date.getMonthValue()));
            }
        }
        return answer;
    }

    private Map<String, Object> day(int sign, LocalDate date) {
        long period = date.toEpochDay();
        int[] p = points(sign, DAY, period);
        Map<String, Object> contents = new LinkedHashMap<>();
        contents.put("all", text("all", p[0], "当天"));
        contents.put("love", text("love", p[1], "当天"));
        contents.put("career", text("career", p[2], "当天"));
        contents.put("fortune", text("fortune", p[3], "当天"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("points", pointsJson(p, "career", "fortune"));
        m.put("contents", contents);
        m.put("direction", pick(data.getAsJsonArray("directions"), hash(sign, DAY, period, 4)));
        m.put("luckly_color", pick(data.getAsJsonArray("colors"), hash(sign, DAY, period, 5)));
        m.put("friends", pick(sign(sign).getAsJsonArray("friends"), hash(sign, DAY, period, 6)));
        m.put("numbers", String.valueOf(1 + hash(sign, DAY, period, 7) % 9));
        return m;
    }

    private Map<String, Object> week(int sign, LocalDate monday) {
        long period = monday.toEpochDay();
        int[] p = points(sign, WEEK, period);
        Map<String, Object> love = new LinkedHashMap<>();
        love.put("desc", text("love", p[1], "本周"));
        Map<String, Object> contents = new LinkedHashMap<>();
        contents.put("all", text("all", p[0], "本周"));
        contents.put("love", love);
        contents.put("career", text("career", p[2], "本周"));
        contents.put("fortune", text("fortune", p[3], "本周"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("points", pointsJson(p, "career", "fortune"));
        m.put("contents", contents);
        m.put("direction", pick(data.getAsJsonArray("directions"), hash(sign, WEEK, period, 4)));
        m.put("colors", pick(data.getAsJsonArray("colors"), hash(sign, WEEK, period, 5)));
        m.put("friends", pick(sign(sign).getAsJsonArray("friends"), hash(sign, WEEK, period, 6)));
        m.put("numbers", String.valueOf(1 + hash(sign, WEEK, period, 7) % 9));
        return m;
    }

    private Map<String, Object> month(int sign, int year, int month) {
        long period = year * 12L + month;
        int[] p = points(sign, MONTH, period);
        Map<String, Object> love = new LinkedHashMap<>();
        love.put("has_lover", text("has_lover", p[1], "本月"));
        love.put("no_lover", text("no_lover", p[1], "本月"));
        Map<String, Object> career = new LinkedHashMap<>();
        career.put("employee", text("employee", p[2], "本月"));
        career.put("student", text("student", p[2], "本月"));
        Map<String, Object> contents = new LinkedHashMap<>();
        contents.put("all", text("all", p[0], "本月"));
        contents.put("love", love);
        contents.put("career", career);
        contents.put("fortune", text("fortune", p[3], "本月"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("points", pointsJson(p, "career", "fortune"));
        m.put("contents", contents);
        m.put("direction", pick(data.getAsJsonArray("directions"), hash(sign, MONTH, period, 4)));
        m.put("advantage", pick(sign(sign).getAsJsonArray("advantage"), hash(sign, MONTH, period, 5)));
        m.put("faults", pick(sign(sign).getAsJsonArray("faults"), hash(sign, MONTH, period, 6)));
        return m;
    }

    /** The year's reading: work and money where the others say career and fortune. */
    Map<String, Object> year(int sign, int year) {
        int[] p = points(sign, YEAR, year);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("all", text("all", p[0], "今年"));
        content.put("love", text("love", p[1], "今年"));
        content.put("work", text("career", p[2], "今年"));
        content.put("money", text("fortune", p[3], "今年"));
        // Two lucky months, the second 3 to 10 months after the first.
        int first = hash(sign, YEAR, year, 4) % 12;
        int second = (first + 3 + hash(sign, YEAR, year, 5) % 8) % 12;
        Map<String, Object> advice = new LinkedHashMap<>();
        advice.put("month", (Math.min(first, second) + 1) + "月、" + (Math.max(first, second) + 1) + "月");
        advice.put("color", pick(data.getAsJsonArray("colors"), hash(sign, YEAR, year, 6)));
        Map<String, Object> luck = new LinkedHashMap<>();
        luck.put("content", content);
        luck.put("advice", advice);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("index", String.valueOf(sign));
        m.put("astro", sign(sign).get("name").getAsString());
        m.put("luck", luck);
        m.put("point", pointsJson(p, "work", "money"));
        return m;
    }
}
