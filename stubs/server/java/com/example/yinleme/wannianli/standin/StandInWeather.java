// Stand-in for the Seniverse weather API v3: the weather part of StandInServer.
package com.example.yinleme.wannianli.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the Seniverse weather API v3 (the /v3/... paths the app calls): the cities of
 * standin/cities.txt and weather computed from a city and a date, the same on every call.
 *
 * A day's values: a hash h_k = mix(city id, date, k) picks the noise; the seasonal mean is
 * (40 - 0.75 lat) - (0.6 lat - 7) cos(2 pi (dayOfYear - 20) / 365.25); text_day comes from h,
 * with rain turned to snow when the high is 2 or less; high = mean + range / 2 + noise, low =
 * high - range. The hour's temperature follows a cosine from the low at 05:00 to the high at
 * 14:00 and down to the next day's low. Times are in Asia/Shanghai, as the service answers.
 */
final class StandInWeather {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    static final class City {
        String id;
        String name;
        String province;
        double lat;
        double lon;
        boolean hot;
    }

    /** One day of one city. */
    static final class Day {
        LocalDate date;
        int high;
        int low;
        String textDay;
        String textNight;
        double rainfall;
        String windDirection;
        String windDegree;
        int windScale;
        int humidity;
        int aqi;
    }

    private final List<City> cities = new ArrayList<>();

    StandInWeather() throws IOException {
        InputStream in = StandInWeather.class.getResourceAsStream("/standin/cities.txt");
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // id, name, province, latitude, longitude, hot (1 = in the picker's hot list)
                String[] f = line.split("\t");
                City city = new City();
                city.id = f[0];
                city.name = f[1];
                city.province = f[2];
                city.lat = Double.parseDouble(f[3]);
                city.lon = Double.parseDouble(f[4]);
                city.hot = "1".equals(f[5]);
                cities.add(city);
            }
        } finally {
            reader.close();
        }
    }

    List<City> cities() {
        return cities;
    }

    /** A city name, or "lat:lon" resolved to the nearest city; null when neither fits. */
    City find(String location) {
        if (location == null) {
            return null;
        }
        location = location.trim();
        // Only an exact city name from cities.txt or a "lat:lon" pair resolves in this stub; city
        // ids, pinyin names and IP addresses, which the public Seniverse service also accepts as a
        // location, fall through to null here.
        for (City city : cities) {
            if (city.name.equals(location)) {
                return city;
            }
        }
        String[] parts = location.split(":");
        if (parts.length == 2) {
            try {
                return nearest(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** location/search.json: "lat:lon" gives the nearest city, a name the equal names first, then the names that contain it. */
    List<City> search(String q) {
        List<City> found = new ArrayList<>();
        if (q == null || q.trim().isEmpty()) {
            return found;
        }
        City exact = find(q);
        if (exact != null) {
            found.add(exact);
        }
        for (City city : cities) {
            if (city != exact && city.name.contains(q.trim())) {
                found.add(city);
            }
        }
        return found;
    }

    private City nearest(double lat, double lon) {
        City best = null;
        double bestDistance = Double.MAX_VALUE;
        for (City city : cities) {
            double p1 = Math.toRadians(lat);
            double p2 = Math.toRadians(city.lat);
            double dp = p2 - p1;
            double dl = Math.toRadians(city.lon - lon);
            double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            if (a < bestDistance) {
                bestDistance = a;
                best = city;
            }
        }
        return best;
    }

    // ---- values ----

    static long mix(long x) {
        x += 0x9E3779B97F4A7C15L;
        x = (x ^ (x >>> 30)) * 0xBF58476D1CE4E5B9L;
        x = (x ^ (x >>> 27)) * 0x94D049BB133111EBL;
        return x ^ (x >>> 31);
    }

    private static int hash(City city, LocalDate date, int k) {
        long seed = (Long.parseLong(city.id) * 1000003L + date.toEpochDay()) * 31L + k;
        return (int) (mix(seed) >>> 33);
    }

    private static final String[] DAY_TEXTS = {"晴", "多云", "阴", "阵雨", "雷阵雨", "小雨", "中雨", "大雨", "暴雨"};
    private static final int[] DAY_WEIGHTS = {30, 22, 14, 8, 6, 10, 6, 3, 1};
    private static final String[] WIND = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private static final double[] WIND_SPEED = {0.0, 3.6, 9.0, 15.3, 24.1, 34.2, 45.0};

    static double seasonalMean(City city, LocalDate date) {
        double mean = 40 - 0.75 * city.lat;
        double amplitude = 0.6 * city.lat - 7;
        return mean - amplitude * Math.cos(2 * Math.PI * (date.getDayOfYear() - 20) / 365.25);
    }

    Day day(City city, LocalDate date) {
        Day day = new Day();
        day.date = date;
        double mean = seasonalMean(city, date);
        int noise = hash(city, date, 1) % 7 - 3;
        int pick = hash(city, date, 3) % 100;
        String text = DAY_TEXTS[0];
        for (int i = 0, sum = 0; i < DAY_TEXTS.length; i++) {
            sum += DAY_WEIGHTS[i];
            if (pick < sum) {
                text = DAY_TEXTS[i];
                break;
            }
        }
        boolean wet = isWet(text);
        int range = wet ? 3 + hash(city, date, 2) % 4 : 5 + hash(city, date, 2) % 6;
        day.high = (int) Math.round(mean + range / 2.0 + noise);
        day.low = day.high - range;
        if (text.equals("雷阵雨") && day.high < 15) {
            text = "阵雨";
        }
        if (day.high <= 2) {
            if (text.equals("阵雨")) {
                text = day.high <= -2 ? "小雪" : "雨夹雪";
            } else if (text.equals("小雨")) {
                text = "小雪";
            } else if (text.equals("中雨")) {
                text = "中雪";
            } else if (text.equals("大雨") || text.equals("暴雨")) {
                text = "大雪";
            }
        }
        day.textDay = text;
        // The night keeps the day's weather, except that every other wet day clears to overcast.
        day.textNight = wet && hash(city, date, 4) % 2 == 0 ? "阴" : text;
        day.rainfall = rainfall(text, hash(city, date, 5));
        int wind = hash(city, date, 6) % 9;
        day.windDirection = wind == 8 ? "无持续风向" : WIND[wind];
        day.windDegree = wind == 8 ? "" : String.valueOf(wind * 45);
        day.windScale = 1 + hash(city, date, 7) % 5 + (text.equals("雷阵雨") || text.equals("暴雨") ? 1 : 0);
        day.humidity = wet ? 75 + hash(city, date, 8) % 21 : 30 + hash(city, date, 8) % 40;
        // Air: worse in the northern winter, washed by rain and snow.
        double winter = (1 + Math.cos(2 * Math.PI * (date.getDayOfYear() - 20) / 365.25)) / 2;
        int aqi = 25 + hash(city, date, 9) % 80 + (int) Math.round(Math.max(0, city.lat - 30) * 6 * winter);
        day.aqi = Math.max(10, wet ? aqi * 6 / 10 : aqi);
        return day;
    }

    static boolean isWet(String text) {
        return !(text.equals("晴") || text.equals("多云") || text.equals("阴"));
    }

    private static double rainfall(String text, int h) {
        switch (text) {
            case "阵雨":
            case "雨夹雪":
                return 1 + h % 5;
            case "雷阵雨":
                return 5 + h % 15;
            case "小雨":
                return 1 + h % 9;
            case "中雨":
                return 10 + h % 15;
            case "大雨":
                return 25 + h % 25;
            case "暴雨":
                return 50 + h % 50;
            case "小雪":
                return 1 + h % 2;
            case "中雪":
                return 3 + h % 3;
            case "大雪":
                return 6 + h % 4;
            default:
                return 0;
        }
    }

    /** Seniverse weather code of a text; 晴 at night is 1. */
    static String code(String text, boolean night) {
        switch (text) {
            case "晴":
                return night ? "1" : "0";
            case "多云":
                return "4";
            case "阴":
                return "9";
            case "阵雨":
                return "10";
            case "雷阵雨":
                return "11";
            case "小雨":
                return "13";
            case "中雨":
                return "14";
            case "大雨":
                return "15";
            case "暴雨":
                return "16";
            case "雨夹雪":
                return "20";
            case "小雪":
                return "22";
            case "中雪":
                return "23";
            case "大雪":
                return "24";
            default:
                return "99";
        }
    }

    /** Temperature at a whole hour: low at 05:00, high at 14:00, then down to the next day's low. */
    int temperature(City city, LocalDate date, int hour) {
        Day day = day(city, date);
        double t;
        if (hour < 5) {
            Day previous = day(city, date.minusDays(1));
            t = previous.high - (previous.high - day.low) * (1 - Math.cos(Math.PI * (hour + 10) / 15.0)) / 2;
        } else if (hour <= 14) {
            t = day.low + (day.high - day.low) * (1 - Math.cos(Math.PI * (hour - 5) / 9.0)) / 2;
        } else {
            Day next = day(city, date.plusDays(1));
            t = day.high - (day.high - next.low) * (1 - Math.cos(Math.PI * (hour - 14) / 15.0)) / 2;
        }
        return (int) Math.round(t);
    }

    static String quality(int aqi) {
        if (aqi <= 50) {
            return "优";
        } else if (aqi <= 100) {
            return "良";
        } else if (aqi <= 150) {
            return "轻度污染";
        } else if (aqi <= 200) {
            return "中度污染";
        } else if (aqi <= 300) {
            return "重度污染";
        }
        return "严重污染";
    }

    // ---- answers (Seniverse v3 shapes) ----

    /** The time the answers say they were updated: now, in Asia/Shanghai, down to ten minutes. */
    static ZonedDateTime updateTime() {
        ZonedDateTime now = ZonedDateTime.now(ZONE).truncatedTo(ChronoUnit.MINUTES);
        return now.minusMinutes(now.getMinute() % 10);
    }

    static Map<String, Object> location(City city) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", city.id);
        m.put("name", city.name);
        m.put("country", "CN");
        m.put("path", city.name + "," + city.province + ",中国");
        m.put("timezone", "Asia/Shanghai");
        m.put("timezone_offset", "+08:00");
        return m;
    }

    private static Map<String, Object> result(City city, String key, Object value, ZonedDateTime update) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("location", location(city));
        m.put(key, value);
        m.put("last_update", ISO.format(update));
        return m;
    }

    Map<String, Object> now(City city) {
        ZonedDateTime update = updateTime();
        LocalDate today = update.toLocalDate();
        int hour = update.getHour();
        Day day = day(city, today);
        boolean night = hour < 6 || hour >= 18;
        String text = night ? day.textNight : day.textDay;
        int t = temperature(city, today, hour);
        int feels = t >= 26 ? t + (day.humidity - 50) / 10 : t <= 10 ? t - day.windScale : t;
        Map<String, Object> now = new LinkedHashMap<>();
        now.put("text", text);
        now.put("code", code(text, night));
        now.put("temperature", String.valueOf(t));
        now.put("feels_like", String.valueOf(feels));
        now.put("humidity", String.valueOf(day.humidity));
        now.put("wind_direction", day.windDirection);
        now.put("wind_direction_degree", day.windDegree);
        now.put("wind_speed", String.valueOf(WIND_SPEED[day.windScale]));
        now.put("wind_scale", String.valueOf(day.windScale));
        return result(city, "now", now, update);
    }

    /** start: a day offset ("-1" = yesterday) or a date (yyyy-MM-dd or yyyy/M/d); days: how many. */
    Map<String, Object> daily(City city, String start, String days) {
        ZonedDateTime update = updateTime();
        LocalDate first = startDate(update.toLocalDate(), start);
        // This stub computes as many days as asked for, with no upper limit, while the public
        // service caps the number of daily forecast days according to the account's plan.
        int count = days == null || days.isEmpty() ? 3 : Integer.parseInt(days.trim());
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Day day = day(city, first.plusDays(i));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", day.date.toString());
            m.put("text_day", day.textDay);
            m.put("code_day", code(day.textDay, false));
            m.put("text_night", day.textNight);
            m.put("code_night", code(day.textNight, true));
            m.put("high", String.valueOf(day.high));
            m.put("low", String.valueOf(day.low));
            m.put("rainfall", String.format(Locale.ROOT, "%.1f", day.rainfall));
            m.put("wind_direction", day.windDirection);
            m.put("wind_direction_degree", day.windDegree);
            m.put("wind_speed", String.valueOf(WIND_SPEED[day.windScale]));
            m.put("wind_scale", String.valueOf(day.windScale));
            m.put("humidity", String.valueOf(day.humidity));
            list.add(m);
        }
        return result(city, "daily", list, update);
    }

    private static LocalDate startDate(LocalDate today, String start) {
        if (start == null || start.trim().isEmpty()) {
            return today;
        }
        start = start.trim();
        if (start.matches("-?\\d+")) {
            return today.plusDays(Integer.parseInt(start));
        }
        String[] f = start.split("[-/]");
        return LocalDate.of(Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]));
    }

    /** 24 hours from the current hour. */
    Map<String, Object> hourly(City city) {
        ZonedDateTime update = updateTime();
        ZonedDateTime hour = update.truncatedTo(ChronoUnit.HOURS);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            ZonedDateTime time = hour.plusHours(i);
            Day day = day(city, time.toLocalDate());
            boolean night = time.getHour() < 6 || time.getHour() >= 18;
            String text = night ? day.textNight : day.textDay;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("time", ISO.format(time));
            m.put("text", text);
            m.put("code", code(text, night));
            m.put("temperature", String.valueOf(temperature(city, time.toLocalDate(), time.getHour())));
            m.put("humidity", String.valueOf(day.humidity));
            m.put("wind_direction", day.windDirection);
            m.put("wind_speed", String.valueOf(WIND_SPEED[day.windScale]));
            list.add(m);
        }
        return result(city, "hourly", list, update);
    }

    /** Today's indices, from today's (and for car washing tomorrow's) weather. */
    Map<String, Object> suggestion(City city) {
        ZonedDateTime update = updateTime();
        Day day = day(city, update.toLocalDate());
        Day tomorrow = day(city, update.toLocalDate().plusDays(1));
        double mean = (day.high + day.low) / 2.0;
        String text = day.textDay;
        boolean wet = isWet(text);
        boolean heavy = text.equals("大雨") || text.equals("暴雨") || text.equals("大雪");
        boolean mild = mean >= 10 && mean <= 28;

        String dressing = day.high >= 33 ? "炎热" : mean >= 26 ? "热" : mean >= 21 ? "舒适"
                : mean >= 15 ? "较舒适" : mean >= 8 ? "较冷" : mean >= 0 ? "冷" : "寒冷";
        String flu = mean < 0 ? "易发" : day.high - day.low >= 9 || mean < 8 ? "较易发" : "少发";
        String sport = wet || day.high >= 35 || mean < -5 ? "较不宜" : mild ? "适宜" : "较适宜";
        String carWashing = wet ? "不宜" : isWet(tomorrow.textDay) ? "较不宜" : "适宜";
        String uv = wet ? "最弱" : text.equals("阴") ? "弱" : text.equals("多云") ? (day.high >= 25 ? "中等" : "弱")
                : day.high >= 30 ? "很强" : day.high >= 20 ? "强" : "中等";
        String mood = heavy ? "差" : wet || text.equals("阴") ? "较差" : mild ? "好" : "较好";
        String umbrella = wet ? "带伞" : "不带伞";
        String travel = heavy ? "不宜" : wet ? "较不宜" : mean < 0 || day.high >= 35 ? "一般" : mild ? "适宜" : "较适宜";

        Map<String, Object> s = new LinkedHashMap<>();
        s.put("dressing", brief(dressing));
        s.put("flu", brief(flu));
        s.put("sport", brief(sport));
        s.put("car_washing", brief(carWashing));
        s.put("uv", brief(uv));
        s.put("mood", brief(mood));
        s.put("umbrella", brief(umbrella));
        s.put("travel", brief(travel));
        return result(city, "suggestion", s, update);
    }

    private static Map<String, Object> brief(String brief) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("brief", brief);
        return m;
    }

    private Map<String, Object> air(City city, Day day) {
        int h = hash(city, day.date, 10);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("aqi", String.valueOf(day.aqi));
        m.put("pm25", String.valueOf(Math.round(day.aqi * 0.68)));
        m.put("pm10", String.valueOf(Math.round(day.aqi * 1.1)));
        m.put("so2", String.valueOf(3 + h % 10));
        m.put("no2", String.valueOf(15 + h % 30));
        m.put("co", String.format(Locale.ROOT, "%.1f", 0.4 + h % 10 / 10.0));
        m.put("o3", String.valueOf(30 + h % 90));
        return m;
    }

    /** The city's air now: today's values. */
    Map<String, Object> airNow(City city) {
        ZonedDateTime update = updateTime();
        Day day = day(city, update.toLocalDate());
        Map<String, Object> now = air(city, day);
        now.put("primary_pollutant", day.aqi > 50 ? "PM2.5" : "");
        now.put("last_update", ISO.format(update));
        now.put("quality", quality(day.aqi));
        Map<String, Object> air = new LinkedHashMap<>();
        air.put("city", now);
        return result(city, "air", air, update);
    }

    /** Five days from today. */
    Map<String, Object> airDaily(City city) {
        ZonedDateTime update = updateTime();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Day day = day(city, update.toLocalDate().plusDays(i));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", day.date.toString());
            m.putAll(air(city, day));
            m.put("quality", quality(day.aqi));
            list.add(m);
        }
        return result(city, "daily", list, update);
    }
}
