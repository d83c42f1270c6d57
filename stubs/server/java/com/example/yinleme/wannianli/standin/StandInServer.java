// Stand-in for the app's outside services (its backend, Seniverse weather v3, history of today, horoscopes).
package com.example.yinleme.wannianli.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One local server that stands in for the four outside services the app calls, told apart by
 * path: its own backend (/api/...), the Seniverse weather API v3 (/v3/...), the history-of-today
 * service (/japi/toh) and the horoscope service (/djwnl/json/...). Answers are computed from the
 * request and the data files under standin/ on the class path. The app reaches it when the
 * system property wannianli.server holds {@link #baseUrl()}.
 */
public class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static volatile Integer offeredVersionCode;
    private static volatile String offeredVersionName;

    /** Offers this version from index/version instead of the one in standin/version.json. */
    public static void setOfferedVersion(int versionCode, String versionName) {
        offeredVersionName = versionName;
        offeredVersionCode = versionCode;
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final StandInWeather weather;
    private final StandInHoroscope horoscope;
    private final Map<String, List<String[]>> history = new LinkedHashMap<>();
    private final JsonObject version;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> userIds = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1);
    private final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();

    private StandInServer() throws IOException {
        weather = new StandInWeather();
        horoscope = new StandInHoroscope();
        version = new JsonParser().parse(resource("version.json")).getAsJsonObject();
        for (String line : resource("history.txt").split("\n")) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // MM-dd, year, event
            String[] f = line.split("\t");
            List<String[]> day = history.get(f[0]);
            if (day == null) {
                day = new ArrayList<>();
                history.put(f[0], day);
            }
            day.add(new String[]{f[1], f[2]});
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StandInServer start() {
        try {
            return new StandInServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The latest code index/sendsms gave this phone number and user/mobilelogin has not used yet, or null. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The token user/mobilelogin gave this phone number, or null. */
    public String token(String mobile) {
        return tokens.get(mobile);
    }

    /** The form fields of every feedback/create received, oldest first. */
    public List<Map<String, String>> feedback() {
        return Collections.unmodifiableList(new ArrayList<>(feedback));
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- routing ----

    private static final Pattern EVERYDAY = Pattern.compile(
            "/djwnl/json/astro_everyday/([a-z,]+)/Horoscope:(\\d+)/Date:\\+?(\\d{4})-(\\d{1,2})-(\\d{1,2})");
    private static final Pattern YEAR = Pattern.compile("/djwnl/json/market_astro_(\\d{4})/[^/]*/Horoscope:(\\d+)");
    private static final Pattern DOWNLOAD = Pattern.compile("/api/download/update-(\\d+)\\.apk");

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = form(exchange);
            Map<String, String> params = new LinkedHashMap<>();
            decode(exchange.getRequestURI().getRawQuery(), params);
            params.putAll(form);
            if (path.startsWith("/v3/")) {
                weather(exchange, path.substring(3), params);
            } else if (path.equals("/japi/toh")) {
                history(exchange, params);
            } else if (path.startsWith("/djwnl/json/")) {
                horoscope(exchange, path);
            } else if (path.startsWith("/api/")) {
                backend(exchange, path, params, form);
            } else {
                send(exchange, 404, "{}");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, GSON.toJson(map("error", String.valueOf(e))));
        } finally {
            exchange.close();
        }
    }

    /** The fields of a form body (none for other requests). */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
        }
        return form;
    }

    private static void decode(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    // ---- weather (Seniverse v3) ----

    private void weather(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        if (path.equals("/location/search.json")) {
            List<Object> results = new ArrayList<>();
            for (StandInWeather.City city : weather.search(params.get("q"))) {
                results.add(StandInWeather.location(city));
            }
            send(exchange, 200, GSON.toJson(map("results", results)));
            return;
        }
        // Only the location parameter picks the answer, and the key that Seniverse v3 needs on
        // every call is never read, so a request with any key or none gets data here, where
        // Seniverse answers such a request with an error.
        StandInWeather.City city = weather.find(params.get("location"));
        if (city == null) {
            // What Seniverse answers for a location it does not know.
            send(exchange, 404, GSON.toJson(map("status", "The requested resource does not exist.",
                    "status_code", "AP010010")));
            return;
        }
        Map<String, Object> result;
        switch (path) {
            case "/weather/now.json":
                result = weather.now(city);
                break;
            case "/weather/daily.json":
                result = weather.daily(city, params.get("start"), params.get("days"));
                break;
            case "/weather/hourly.json":
                result = weather.hourly(city);
                break;
            case "/life/suggestion.json":
                result = weather.suggestion(city);
                break;
            case "/air/now.json":
                result = weather.airNow(city);
                break;
            case "/air/daily.json":
                result = weather.airDaily(city);
                break;
            default:
                send(exchange, 404, GSON.toJson(map("status", "The requested resource does not exist.",
                        "status_code", "AP010010")));
                return;
        }
        send(exchange, 200, GSON.toJson(map("results", Collections.singletonList(result))));
    }

    // ---- history of today ----

    private void history(HttpExchange exchange, Map<String, String> params) throws IOException {
        int month = Integer.parseInt(params.get("month"));
        int day = Integer.parseInt(params.get("day"));
        List<Object> result = new ArrayList<>();
        List<String[]> events = history.get(String.format("%02d-%02d", month, day));
        if (events != null) {
            for (String[] event : events) {
                result.add(map("title", event[1],
                        "year", Integer.parseInt(event[0]),
                        "month", month,
                        "day", day,
                        "des", event[0] + "年" + month + "月" + day + "日，" + event[1] + "。"));
            }
        }
        send(exchange, 200, GSON.toJson(map("reason", "请求成功！", "result", result, "error_code", 0)));
    }

    // ---- horoscopes ----

    private void horoscope(HttpExchange exchange, String path) throws IOException {
        Matcher everyday = EVERYDAY.matcher(path);
        Matcher year = YEAR.matcher(path);
        if (everyday.matches() && validSign(everyday.group(2))) {
            LocalDate date = LocalDate.of(Integer.parseInt(everyday.group(3)), Integer.parseInt(everyday.group(4)),
                    Integer.parseInt(everyday.group(5)));
            send(exchange, 200, GSON.toJson(horoscope.everyday(Integer.parseInt(everyday.group(2)),
                    everyday.group(1).split(","), date)));
        } else if (year.matches() && validSign(year.group(2))) {
            send(exchange, 200, GSON.toJson(horoscope.year(Integer.parseInt(year.group(2)),
                    Integer.parseInt(year.group(1)))));
        } else {
            send(exchange, 404, "{}");
        }
    }

    private static boolean validSign(String sign) {
        int n = Integer.parseInt(sign);
        return n >= 1 && n <= 12;
    }

    // ---- backend ----

    /** params: query and form together; form: the form fields alone. */
    private void backend(HttpExchange exchange, String path, Map<String, String> params, Map<String, String> form)
            throws IOException {
        Matcher download = DOWNLOAD.matcher(path);
        if (download.matches()) {
            byte[] body = updatePackage(Integer.parseInt(download.group(1)));
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, "HEAD".equals(exchange.getRequestMethod()) ? -1 : body.length);
            if (!"HEAD".equals(exchange.getRequestMethod())) {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
            return;
        }
        switch (path) {
            case "/api/index/version":
                int code = currentVersionCode();
                Map<String, Object> data = map("version_code", code,
                        "version_name", offeredVersionCode != null ? offeredVersionName
                                : version.get("version_name").getAsString(),
                        "downloadurl", baseUrl() + "/api/download/update-" + code + ".apk",
                        "md5", md5(updatePackage(code)),
                        "content", version.get("content").getAsString());
                sendBackend(exchange, 1, "成功", data);
                break;
            case "/api/feedback/create":
                feedback.add(Collections.unmodifiableMap(form));
                sendBackend(exchange, 1, "提交成功", null);
                break;
            case "/api/index/sendsms": {
                String mobile = params.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    sendBackend(exchange, 0, "手机号不正确", null);
                    break;
                }
                String sms = String.valueOf(1000 + random.nextInt(9000));
                smsCodes.put(mobile, sms);
                // The code only reaches standard output and smsCode(); no text message goes to the
                // phone, unlike a real SMS sender, although the app is still told the send
                // succeeded.
                System.out.println("StandInServer: SMS code " + sms + " for " + mobile
                        + " (" + params.get("type") + ")");
                sendBackend(exchange, 1, "发送成功", null);
                break;
            }
            case "/api/user/mobilelogin": {
                String mobile = params.get("mobile");
                String captcha = params.get("captcha");
                if (mobile == null || captcha == null || !captcha.equals(smsCodes.get(mobile))) {
                    sendBackend(exchange, 0, "验证码不正确", null);
                    break;
                }
                smsCodes.remove(mobile);
                Integer id = userIds.get(mobile);
                if (id == null) {
                    id = nextUserId.getAndIncrement();
                    userIds.put(mobile, id);
                }
                String token = String.format("%016x%016x", random.nextLong(), random.nextLong());
                tokens.put(mobile, token);
                sendBackend(exchange, 1, "登录成功", map("user_id", id, "mobile", mobile, "token", token));
                break;
            }
            default:
                sendBackend(exchange, 0, "接口不存在", null);
                break;
        }
    }

    private int currentVersionCode() {
        Integer code = offeredVersionCode;
        return code != null ? code : version.get("version_code").getAsInt();
    }

    /** The file offered for a version: made from the version code, so its md5 is fixed. */
    private static byte[] updatePackage(int versionCode) {
        StringBuilder sb = new StringBuilder();
        // The body is 2048 lines of text built from the version code, not an Android package,
        // though it is served with the APK content type. Android's package installer cannot
        // install it, unlike a real update file, but its md5 matches the one that index/version
        // reports.
        for (int i = 0; i < 2048; i++) {
            sb.append("update package, version code ").append(versionCode).append(", block ").append(i).append('\n');
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void sendBackend(HttpExchange exchange, int code, String msg, Object data) throws IOException {
        send(exchange, 200, GSON.toJson(map("code", code, "msg", msg, "data", data)));
    }

    // ---- helpers ----

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String resource(String name) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } finally {
            reader.close();
        }
    }
}
