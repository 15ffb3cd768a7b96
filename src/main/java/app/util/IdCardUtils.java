/*
 * Static lookup tables and one digit check for identity card numbers, filled once when the class
 * loads. The maps are plain HashMaps, populated only in the static block and read afterwards.
 * WEIGHTS pairs position by position with the first 17 digits, and isNumeric screens text before
 * any digit arithmetic is done on it.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Tables for checking resident identity card numbers.
 */
public final class IdCardUtils {

    /** Weights of the first 17 digits of an 18-digit number, for its check character. */
    public static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** First two digits of a number: the province it was issued in. */
    public static final Map<String, String> PROVINCE_CODES = new HashMap<>();

    /** First letter of a Taiwan number: its two-digit area code. */
    public static final Map<String, Integer> TAIWAN_CODES = new HashMap<>();

    static {
        // Keys are two-character strings compared against the first two characters of a number; a
        // key not in this table, such as "10", makes get return null.
        PROVINCE_CODES.put("11", "北京");
        PROVINCE_CODES.put("12", "天津");
        PROVINCE_CODES.put("13", "河北");
        PROVINCE_CODES.put("14", "山西");
        PROVINCE_CODES.put("15", "内蒙古");
        PROVINCE_CODES.put("21", "辽宁");
        PROVINCE_CODES.put("22", "吉林");
        PROVINCE_CODES.put("23", "黑龙江");
        PROVINCE_CODES.put("31", "上海");
        PROVINCE_CODES.put("32", "江苏");
        PROVINCE_CODES.put("33", "浙江");
        PROVINCE_CODES.put("34", "安徽");
        PROVINCE_CODES.put("35", "福建");
        PROVINCE_CODES.put("36", "江西");
        PROVINCE_CODES.put("37", "山东");
        PROVINCE_CODES.put("41", "河南");
        PROVINCE_CODES.put("42", "湖北");
        PROVINCE_CODES.put("43", "湖南");
        PROVINCE_CODES.put("44", "广东");
        PROVINCE_CODES.put("45", "广西");
        PROVINCE_CODES.put("46", "海南");
        PROVINCE_CODES.put("50", "重庆");
        PROVINCE_CODES.put("51", "四川");
        PROVINCE_CODES.put("52", "贵州");
        PROVINCE_CODES.put("53", "云南");
        PROVINCE_CODES.put("54", "西藏");
        PROVINCE_CODES.put("61", "陕西");
        PROVINCE_CODES.put("62", "甘肃");
        PROVINCE_CODES.put("63", "青海");
        PROVINCE_CODES.put("64", "宁夏");
        PROVINCE_CODES.put("65", "新疆");
        PROVINCE_CODES.put("71", "台湾");
        PROVINCE_CODES.put("81", "香港");
        PROVINCE_CODES.put("82", "澳门");
        PROVINCE_CODES.put("91", "国外");

        TAIWAN_CODES.put("A", 10);
        TAIWAN_CODES.put("B", 11);
        TAIWAN_CODES.put("C", 12);
        TAIWAN_CODES.put("D", 13);
        TAIWAN_CODES.put("E", 14);
        TAIWAN_CODES.put("F", 15);
        TAIWAN_CODES.put("G", 16);
        TAIWAN_CODES.put("H", 17);
        TAIWAN_CODES.put("J", 18);
        TAIWAN_CODES.put("K", 19);
        TAIWAN_CODES.put("L", 20);
        TAIWAN_CODES.put("M", 21);
        TAIWAN_CODES.put("N", 22);
        TAIWAN_CODES.put("P", 23);
        TAIWAN_CODES.put("Q", 24);
        TAIWAN_CODES.put("R", 25);
        TAIWAN_CODES.put("S", 26);
        TAIWAN_CODES.put("T", 27);
        TAIWAN_CODES.put("U", 28);
        TAIWAN_CODES.put("V", 29);
        TAIWAN_CODES.put("X", 30);
        TAIWAN_CODES.put("Y", 31);
        TAIWAN_CODES.put("W", 32);
        TAIWAN_CODES.put("Z", 33);
        TAIWAN_CODES.put("I", 34);
        TAIWAN_CODES.put("O", 35);
    }

    /**
     * Only static members, so it is never instantiated.
     */
    private IdCardUtils() {
    }

    /** True when text is not empty and holds only the digits 0 to 9. */
    public static boolean isNumeric(String text) {
        // Null and "" both give false, because the * in the pattern also matches empty text.
        // "0123" gives true and "12a" gives false. Only ASCII 0 to 9 match, so full-width digits
        // fail.
        return text != null && !text.isEmpty() && text.matches("^[0-9]*$");
    }
}
