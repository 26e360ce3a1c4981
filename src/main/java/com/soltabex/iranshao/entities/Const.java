package com.soltabex.iranshao.entities;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Shared constants: intent keys of the training-plan screens, the value lists of the picker
 * dialogs, date formats and a few display tables.
 * The picker lists that their dialogs index by number hold the number at its own position, e.g.
 * hhArray[7] is "07" and d1Array[5] is "5".
 */
public class Const {

    public static final String INTENT_KEY_TRAIN_NO = "train_no";
    public static final String INTENT_KEY_RECENTTIME = "recent_time";
    public static final String INTENT_KEY_RECENTDISTANCE = "recent_distance";
    public static final String INTENT_KEY_RECENTUSETIME = "recent_use_time";

    /**
     * Server times such as "2016-11-09T23:01:20Z", read as Greenwich time.
     */
    public static final DateFormat DF_T = utc(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA));
    /**
     * The same times written without the 'T'.
     */
    public static final DateFormat DF_NULL = utc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA));
    public static final DateFormat YYYYMMDD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final DateFormat YYYYMMDDHHMM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final DateFormat YYYYMMDDHHMMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final DateFormat HHMMS = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    public static final Pattern WEB_URL_PATTERN =
            Pattern.compile("(https?://|www\\.)[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|]");

    /**
     * Emoji code points, one picked at random for the greeting.
     */
    public static final int[] EMOJI_FACES = {
            0x1F600, 0x1F601, 0x1F603, 0x1F604, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60E, 0x1F60D, 0x1F618, 0x1F642, 0x1F917, 0x1F44D, 0x1F4AA, 0x1F3C3
    };

    public static final String[] monthChina = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};

    // birthday picker: year, month and day; month and day are picked by number minus one
    public static final String[] yearArray = numbers(1920, 2020, 4);
    public static final String[] monthArray = numbers(1, 12, 2);
    public static final String[] dayArray = numbers(1, 31, 2);

    // clock time: hour and minute; run duration: hours, then minutes and seconds from mmArray
    public static final String[] hhArray = numbers(0, 23, 2);
    public static final String[] mmArray = numbers(0, 59, 2);
    public static final String[] hh1Array = numbers(0, 99, 2);

    // distance in km: whole part and one decimal
    public static final String[] d1Array = numbers(0, 200, 1);
    public static final String[] d2Array = numbers(0, 9, 1);

    public static final String[] ageArray = numbers(5, 100, 1);
    public static final String[] heartArray = numbers(30, 230, 1);
    public static final String[] genders = {"男", "女"};
    public static final String[] bloodTypes = {"A", "B", "AB", "O", "其他"};
    public static final String[] shirts = {"XS", "S", "M", "L", "XL", "XXL", "XXXL"};

    private static DateFormat utc(DateFormat format) {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * from..to as text, zero-padded to width digits.
     */
    private static String[] numbers(int from, int to, int width) {
        String[] ret = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            ret[i - from] = String.format(Locale.US, "%0" + width + "d", i);
        }
        return ret;
    }
}
