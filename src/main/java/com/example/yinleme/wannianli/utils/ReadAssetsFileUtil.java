package com.example.yinleme.wannianli.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 *
 * 读取assets内的文件
 */

public class ReadAssetsFileUtil {


    /**
     * 读取assets中的txt文件
     */
    public static String readAssetsTxt(Context context,String name) {
        // ".txt" is appended to name. On IOException an empty string is returned, so a failed read
        // looks the same as an empty file.
        //Return an AssetManager instance for your application's package
        try (InputStream is = context.getAssets().open(name+".txt")) {
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);

            // Convert the buffer into a string.
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 逐行读取assets中的文件并拼接成字符串（不含换行符）
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName)))) {
            String line;
            // readLine drops line terminators, so lines are joined with nothing between them:
            // "a\nb" becomes "ab". If an error occurs, the lines read before it are still
            // returned.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
