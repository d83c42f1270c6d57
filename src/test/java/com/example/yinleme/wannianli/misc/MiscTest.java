/*
 * Helpers the misc tests share, so each test can compare what a screen shows with what the server
 * sent. ask fetches a JSON answer from the server the app talks to. str pulls one string out of
 * that answer by a dotted key path. tapTab presses a tab's own view.
 */
package com.example.yinleme.wannianli.misc;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import com.example.yinleme.wannianli.AppTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Asks the stand-in server directly, for the values a screen should show. */
abstract class MiscTest extends AppTest {

    /** GET (form == null) or form POST to the server, as JSON. */
    static JsonObject ask(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            if (form != null) {
                // Turning on output makes HttpURLConnection send a POST; with form null the
                // request stays a GET.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // A non-2xx status makes getInputStream throw IOException, which leaves the method as
            // UncheckedIOException.
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String str(JsonObject o, String path) {
        // Each key but the last goes down one object level: "points.love" reads the points object,
        // then its love member. A missing key gives null and then a NullPointerException.
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            o = o.getAsJsonObject(keys[i]);
        }
        return o.get(keys[keys.length - 1]).getAsString();
    }

    /** Taps the tab at this position as the user does. */
    static void tapTab(TabLayout tabs, int position) {
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }
}
