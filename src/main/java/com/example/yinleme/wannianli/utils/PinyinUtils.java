package com.example.yinleme.wannianli.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转拼音 for the city picker: lower case, no tones, ü written as v; a character with several
 * readings takes the one it has in city names (PLACE_READINGS) or else pinyin4j's first one, and
 * anything that is not a Chinese character is kept as it is.
 * For example 北京 gives "beijing", head characters "bj" and first letter "b"; 重庆 "chongqing".
 */
public class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    /**
     * Characters whose first pinyin4j reading is not the one they have in city names
     * (重庆, 长沙, 厦门, 蚌埠, 六安, 成都, 那曲, 阿图什).
     */
    private static final Map<Character, String> PLACE_READINGS = new HashMap<>();

    static {
        PLACE_READINGS.put('重', "chong");
        PLACE_READINGS.put('长', "chang");
        PLACE_READINGS.put('厦', "xia");
        PLACE_READINGS.put('蚌', "beng");
        PLACE_READINGS.put('六', "lu");
        PLACE_READINGS.put('都', "du");
        PLACE_READINGS.put('那', "na");
        PLACE_READINGS.put('什', "shi");
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 全拼
     */
    public static String getPinYin(String hanzi) {
        StringBuilder sb = new StringBuilder();
        for (char c : hanzi.toCharArray()) {
            sb.append(toPinyin(c));
        }
        return sb.toString();
    }

    /**
     * 每个字的首字母
     */
    public static String getPinYinHeadChar(String hanzi) {
        StringBuilder sb = new StringBuilder();
        for (char c : hanzi.toCharArray()) {
            String py = toPinyin(c);
            if (py.length() > 0) {
                sb.append(py.charAt(0));
            }
        }
        return sb.toString();
    }

    /**
     * 第一个字的首字母
     */
    public static String getPinYinFirstLetter(String hanzi) {
        String head = getPinYinHeadChar(hanzi);
        return head.length() > 0 ? head.substring(0, 1) : "";
    }

    private static String toPinyin(char c) {
        if (Character.isWhitespace(c) || c == '\u3000') {
            return "";
        }
        if (PLACE_READINGS.containsKey(c)) {
            return PLACE_READINGS.get(c);
        }
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings != null && readings.length > 0) {
                return readings[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return String.valueOf(c).toLowerCase();
    }
}
