/*
 * Static helpers that convert between date strings, Date objects, epoch seconds, epoch
 * milliseconds and display text. The display text covers relative ages, month/day with weekday,
 * greetings by hour, and seconds counts from colon-separated clock text. Several helpers read text
 * from a TextView through ViewUtils and parse the Chinese month and day markers. Time zones differ
 * by method: the threeten helpers fix Asia/Shanghai and time2Date fixes GMT+8, while the other
 * SimpleDateFormat and Calendar helpers use the device default zone. Many parse failures are
 * printed and replaced by a fallback such as "", 0, "--" or the current time.
 */
package com.soltabex.iranshao.utils;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.TextView;

import com.soltabex.iranshao.entities.Const;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.threeten.bp.Clock;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class DateUtils implements Serializable {

    /**
     * Millisecond units, each built on the previous one, so ONE_DAY is 86,400,000.
     */
    private static final long ONE_SECOND = 1000;
    private static final long ONE_MINUTE = ONE_SECOND * 60;
    private static final long ONE_HOUR = ONE_MINUTE * 60;
    private static final long ONE_DAY = ONE_HOUR * 24;
    private static final long ONE_WEEK = ONE_DAY * 7;

    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";
    private static final String JUST_NOW = "刚刚";

    private DateUtils() {
    }


    /**
     * A new SimpleDateFormat is built on each call, in the device default zone, so no formatter
     * state is shared between calls.
     */
    public static String getFormatDateTime(Date date, String defPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(defPattern);
        return sdf.format(date);
    }

    /**
     * 将日期格式的字符串转换为秒级时间戳字符串，失败时返回空串
     */
    public static String date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Date.getTime is in milliseconds, so dividing by ONE_SECOND gives seconds. Any parse
            // failure returns "".
            return String.valueOf(sdf.parse(date_str).getTime() / ONE_SECOND);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 日期转unix时间戳
     */
    public static int date2Stamp(String date) {
        // When date2TimeStamp fails it returns "", which makes parseInt throw here, so the result
        // stays 0.
        int unixTime = 0;
        try {
            String timesTamp = date2TimeStamp(date, "yyyy-MM-dd HH:mm:ss");
            unixTime = Integer.parseInt(timesTamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unixTime;
    }


    /**
     * The argument goes straight to new Date, so it is read as epoch milliseconds.
     */
    public static String getDateTime(long microsecond) {
        Date date = new Date(microsecond);
        return getFormatDateTime(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 将时间戳格式化为 yyyy-MM-dd HH:mm:ss
     *
     * @param unixtime 时间戳
     */
    public static String getDateStr(long unixtime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // format(Object) reads a Number as epoch milliseconds, so unixtime must be in
        // milliseconds, not seconds.
        String dateString = format.format(unixtime);
        return dateString;
    }


    public static String getTimeConversion(long microsecond) {
        // Example: 150,000 ms ago is under an hour, so 150000 / 60000 gives "2分钟前". Ten days or
        // more falls back to the full date-time. A future time gives a negative difference, which
        // lands in the first branch and is shown as absolute seconds.
        long mDurtionTime = System.currentTimeMillis() - microsecond;
        if (mDurtionTime < ONE_MINUTE) {
            return String.valueOf(Math.abs(mDurtionTime / ONE_SECOND)) + ONE_SECOND_AGO;
        } else if (mDurtionTime < ONE_HOUR) {
            return String.valueOf(mDurtionTime / ONE_MINUTE) + ONE_MINUTE_AGO;
        } else if (mDurtionTime < ONE_DAY) {
            return String.valueOf(mDurtionTime / ONE_HOUR) + ONE_HOUR_AGO;
        } else if (mDurtionTime < ONE_DAY * 10) {
            return String.valueOf(mDurtionTime / ONE_DAY) + ONE_DAY_AGO;
        } else {
            return getDateTime(microsecond);
        }
    }


    /**
     * 将时间文本（如18:31）换算为秒数
     */
    public static String getTimeOf(TextView tv) {
        String time = ViewUtils.getString(tv); //18:31
        // Examples: "18:31" gives 18*60+31 = 1111, and "1:02:03" gives 3723. Four or more parts
        // return "0". A limit of -1 keeps empty parts, so parseInt throws on them.
        String[] times = time.split(":", -1);
        switch (times.length) {
            case 1:
                return "" + Integer.parseInt(times[0]);
            case 2:
                return "" + (Integer.parseInt(times[0]) * 60 + Integer.parseInt(times[1]));
            case 3:
                return "" + (Integer.parseInt(times[0]) * 60 * 60 + Integer.parseInt(times[1]) * 60 + Integer.parseInt(times[2]));
            default:
                return "0";
        }
    }


    public static String getStartTime(TextView tv) {
        String time = ViewUtils.getString(tv);
        String[] starts = time.split(" ", -1);
        String year, monthDay, startClock;
        ZoneId our = ZoneId.of("Asia/Shanghai");
        Clock clock = Clock.system(our);
        ZonedDateTime zdt = ZonedDateTime.now(clock);
        // With two parts, the clock in the second part is put on today's Shanghai date. With three
        // parts, the first part has 月 turned into '-' and 日 into ' ', and the current year is
        // prepended. The result looks like year-M-d HH:mm:00, with no zero padding added.
        switch (starts.length) {
            case 2:
                // Epoch seconds go to time2Date, which multiplies back to milliseconds and formats
                // in GMT+8.
                Long current = zdt.toInstant().getEpochSecond();
                String currentnow = time2Date("" + current, "yyyy-MM-dd");
                startClock = starts[1] + ":00";
                return currentnow + " " + startClock;
            case 3:
                year = "" + zdt.getYear();
                monthDay = starts[0].replace("月", "-").replace("日", " ");
                startClock = starts[2] + ":00";
                return year + "-" + monthDay + startClock;
            default:
                return "";
        }
    }

    /**
     * ( 时间戳转 yyyy-MM-dd )
     */
    public static String time2Date(String timesTamp, String formats) {
        // "--" is returned when the text is not a number or the pattern is invalid.
        String date = "--";
        try {
            Long timestamp = Long.parseLong(timesTamp) * ONE_SECOND;
            SimpleDateFormat sdf = new SimpleDateFormat(formats);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            date = sdf.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }


    /**
     * 返回 {"9/07", "周日"} 形式的月/日与星期
     */
    public static String[] greenwich2MM_DD_WEEK(String regTime) {
        Date date = null;
        try {
            // Const.DF_T is tried first, then Const.DF_NULL. If both fail, the pair "--", "--" is
            // returned.
            date = Const.DF_T.parse(regTime);
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                date = Const.DF_NULL.parse(regTime);
            } catch (Exception eee) {
                eee.printStackTrace();
            }
        }
        if (date == null) {
            return new String[]{"--", "--"};
        }
        String str = Const.YYYYMMDD.format(date);
        // LocalDate.parse accepts only ISO yyyy-MM-dd text, so Const.YYYYMMDD must produce that
        // form.
        LocalDate localdate = LocalDate.parse(str);
        DayOfWeek dayOfWeek = localdate.getDayOfWeek();
        String dayofmon = "";
        int day = localdate.getDayOfMonth();
        // Only the day is zero-padded: month 9 and day 7 give "9/07".
        if (day < 10) {
            dayofmon += 0 + "" + day;
        } else {
            dayofmon += day;
        }
        // getValue runs from 1 (Monday) to 7 (Sunday), so subtracting 1 indexes the seven
        // characters, and Sunday maps to 日.
        return new String[]{localdate.getMonthValue() + "/" + dayofmon, "周" + "一二三四五六日".charAt(localdate.getDayOfWeek().getValue() - 1)};
    }


    /**
     * Returns null when DF_T cannot parse the text, so callers must check the result.
     */
    public static Date greenwich2Date(String regTime) {
        Date date = null;
        try {
            date = Const.DF_T.parse(regTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String greenwich2Str(String regTime, int code) {
        Date date = greenwich2Date(regTime);
        if (date == null) {
            return "--";
        }
        return format(date, code);
    }

    public static String greenwich2DateHHMMS(String regTime) {
        Date date = null;
        try {
            date = Const.DF_T.parse(regTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return Const.HHMMS.format(date);
        } else {
            return "--";
        }
    }


    /**
     * Returns 0 for the same month, 1 when bDay's month comes next and -1 when it comes before.
     * December to January counts as a step forward. Examples: a=12, b=1 gives 1; a=1, b=12 gives
     * -1; a=3, b=7 gives 1. Years and days are ignored, and any difference counts as one step.
     */
    public static int checkTwoDays(LocalDate aDay, LocalDate bDay) {
        int aMonth = aDay.getMonthValue();
        int bMonth = bDay.getMonthValue();
        int monthStep = 0;
        if (aMonth != bMonth) {
            if (aMonth == 1) {
                if (bMonth == 12) {
                    monthStep = -1;
                } else {
                    monthStep = 1;
                }
            } else if (aMonth == 12) {
                if (bMonth == 1) {
                    monthStep = 1;
                } else {
                    monthStep = -1;
                }
            } else {
                if (bMonth > aMonth) {
                    monthStep = 1;
                } else {
                    monthStep = -1;
                }
            }
        }
        return monthStep;
    }

    /**
     * Reads the text before the first space as "M月d日" and compares only month and day with today,
     * ignoring the year. A missing 月 or 日 makes substring throw. A number that fails to parse
     * stays 0, which never counts as future.
     */
    public static boolean checkisFuture(TextView startValue, LocalDate today) {
        String startV = ViewUtils.getString(startValue);
        String str = startV.split(" ", -1)[0];
        int i = str.indexOf("月");
        int j = str.indexOf("日");
        String aMonth = str.substring(0, i);
        String aDay = str.substring(i + 1, j);
        int mmofToday = today.getMonthValue();
        int ddofToday = today.getDayOfMonth();
        int mofSelect = 0, dofSelet = 0;
        try {
            mofSelect = Integer.parseInt(aMonth);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            dofSelet = Integer.parseInt(aDay);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mofSelect > mmofToday) {
            return true;
        } else if (mofSelect == mmofToday) {
            if (dofSelet > ddofToday) {
                return true;
            } else {
                return false;
            }
        }
        return false;


    }

    public static String formatNormal(String dateStr, int code) {
        Date date = str2Date(dateStr);
        return format(date, code);
    }

    /**
     * Falls back to the current time when the text cannot be parsed, so formatNormal then shows
     * 刚刚.
     */
    public static Date str2Date(String dateStr) {
        Date date = new Date();
        DateFormat sdf = Const.YYYYMMDDHHMMS;
        try {
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 格式化成刚刚、多少分钟前、多少小时前，更早的显示日期
     */
    public static String format(Date date, int dataFormat) {
        // delta is in milliseconds. A future date makes it negative, which also returns 刚刚.
        long delta = new Date().getTime() - date.getTime();

        if (new Date().getYear() == date.getYear()) {
        }

        if (delta < ONE_MINUTE) {
            return JUST_NOW;
        }
        if (delta < ONE_HOUR) {
            // Examples: 125,000 ms gives 2分钟前 and 7,300,000 ms gives 2小时前. From one day on, code
            // 312 gives date with minutes, and any other code gives the date only.
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + "分钟前";
        }
        if (delta < ONE_DAY) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + "小时前";
        }
        return 312 == dataFormat ? Const.YYYYMMDDHHMM.format(date) : Const.YYYYMMDD.format(date);
    }

    /**
     * Unit chain used by format. Each step divides by the next unit and truncates.
     */
    private static long toSeconds(long date) {
        return date / ONE_SECOND;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date){
        return toDays(date)/30L;
    }

    private static long toYears(long date) {
        return toMonths(date)/365L;
    }

    public static int getStartTime(SparseIntArray mStartTime) {
        // SparseIntArray.get returns 0 when key 1 is absent. A null array falls back to the
        // current epoch second.
        return mStartTime != null ? mStartTime.get(1) : getNow();
    }

    public static int getEndTime(SparseIntArray mPauseTimes) {
        // Looks up the key equal to the entry count, so entries keyed 1..n yield the last one. A
        // null or empty array gives the current epoch second.
        return mPauseTimes != null ? (mPauseTimes.size() > 0 ? mPauseTimes.get(mPauseTimes.size()) : getNow()) : getNow();
    }

    public static int getNow() {
        return (int) (System.currentTimeMillis() / ONE_SECOND);
    }

    public static int getTimeSeconds(String timeString) {
        // Without a limit, split drops trailing empty strings. Examples: "1:02:03" gives 3723 and
        // "05:30" gives 330. More than three parts return 0.
        String[] times = timeString.split(":");
        int H = 0, M = 0, S = 0;
        if (times.length == 3) {
            H = Integer.parseInt(times[0]);
            H = H * 60 * 60;
            M = Integer.parseInt(times[1]);
            M = M * 60;
            S = Integer.parseInt(times[2]);
        } else if (times.length == 2) {
            M = Integer.parseInt(times[0]);
            M = M * 60;
            S = Integer.parseInt(times[1]);
        } else if (times.length == 1) {
            S = Integer.parseInt(times[0]);
        }
        return H + M + S;
    }


    public static boolean isToday(String timeStr) {
        ZoneId our = ZoneId.of("Asia/Shanghai");
        Clock clock = Clock.system(our);
        LocalDate today = LocalDate.now(clock);
        LocalDate target = LocalDate.parse(timeStr);
        // DAYS.between is 0 only for the same date. timeStr must be ISO yyyy-MM-dd, or parse
        // throws.
        int offsetDays = (int) ChronoUnit.DAYS.between(today, target);
        return offsetDays == 0;
    }

    public static String today() {
        ZoneId our = ZoneId.of("Asia/Shanghai");
        Clock clock = Clock.system(our);
        LocalDate today = LocalDate.now(clock);

        // LocalDate.toString yields ISO yyyy-MM-dd, the form that formDateForArticle compares
        // against.
        return today.toString();
    }

    /**
     * 将日期转换成几月
     */
    public static String formDateToMonth(String str) {
        if (str != null) {
            // The second dash-separated part is parsed as an int, which drops zero padding, so
            // "07" gives 7月.
            String month = str.split("-")[1];
            int k = Integer.parseInt(month);
            return k + "月";
        }
        return null;


    }

    /**
     * 格式化日期：当天显示问候语，今年显示月日，其余显示年月日
     */
    public static String formDateForArticle(String str) {
        if (str != null) {
            String ret = null;
            // The date is compared in Shanghai time, but the greeting hour comes from Calendar in
            // the device zone. Hours 6–11 give 早上好, 12–13 give 中午好, 14–17 give 下午好, and all others
            // give 晚上好.
            if (today().equals(str)) {
                Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                if (hour >= 6 && hour < 12) {
                    ret = "早上好";
                } else if (hour >= 12 && hour < 14) {
                    ret = "中午好";
                } else if (hour >= 14 && hour < 18) {
                    ret = "下午好";
                } else {
                    ret = "晚上好";
                }
            } else {
                String year = str.split("-")[0];
                // The month loses its zero padding but the day keeps it: parts "03" and "05" give
                // 3月05日.
                int month = Integer.parseInt(str.split("-")[1]);
                String day = str.split("-")[2];
                String thisYear = today().split("-")[0];

                if (thisYear.equals(year)) {
                    ret = month + "月" + day + "日";
                } else {
                    ret = year + "年" + month + "月" + day + "日";
                }
            }
            return ret;
        }
        return null;
    }

    /**
     * 返回时间，早上好、中午好、下午好、晚上好
     */
    public static String getNowTime() {
        String ret;
        Calendar c = Calendar.getInstance();
        // Same hour bands as formDateForArticle, read in the device default zone.
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (hour >= 6 && hour < 12) {
            ret = "早上好";
        } else if (hour >= 12 && hour < 14) {
            ret = "中午好";
        } else if (hour >= 14 && hour < 18) {
            ret = "下午好";
        } else {
            ret = "晚上好";
        }
        return ret;
    }

    public static String shortDateStrtoLong(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        if (TextUtils.isEmpty(time)) {
            return sdf.format(new Date());
        }
        String timeStr;
        // A space after index 0 means a time part is present, and the text is returned unchanged.
        // Otherwise " 00:00:00.000" is appended. Empty input gives the current time in the full
        // pattern.
        boolean withSomeTime = (time.indexOf(" ") > 0);
        if (!withSomeTime) {
            timeStr = time + " 00:00:00.000";
        } else {
            timeStr = time;
        }
        return timeStr;
    }
}
