/*
 * Reads a text file from the app's assets into one string, dropping line breaks. Any failure, such
 * as a missing file, is printed, and the call returns whatever was read so far, which may be
 * empty.
 */
package com.example.yinleme.wannianli.widget.weatherHour;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class WeatherPictureTool {
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
