/*
 * Static helpers for the app's screens, with no state of their own. They read and format view text
 * and turn the four race-distance labels into metres, kilometres, default finish times and
 * finish-time checks. They also convert "hh:mm:ss" strings and paces, and look up region IDs and
 * names in a country/city/region tree in both directions. Others run code after a delay through a
 * one-shot Timer and set the mood icon and label for a post.
 */
package com.soltabex.iranshao.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.FixedSpeedScroller;
import com.soltabex.iranshao.customviews.SettingEditText;
import com.soltabex.iranshao.entities.Action;
import com.soltabex.iranshao.entities.City;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.entities.CountryRegion;
import com.soltabex.iranshao.entities.NotifyUnreadCountResponse;
import com.soltabex.iranshao.entities.Region;
import com.soltabex.iranshao.rest.utils.NetUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class ViewUtils {

    /**
     * Text is trimmed, so a field holding only spaces yields an empty string.
     */
    public static String getString(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static String getSelected(TextView textView, String show) {
        String selected = getString(textView);
        return getSelected(selected, show);
    }


    /**
     * Returns show as the fallback when selected is null or empty; the TextView overload trims
     * first, so whitespace-only text also falls back.
     */
    public static String getSelected(String selected, String show) {
        return !TextUtils.isEmpty(selected) ? selected : show;
    }

    /**
     * The constant is compared first, so a null day returns false here and in isGameDay.
     */
    public static boolean isTrainPlanDay(String day) {
        return "基础日".equals(day) || "强化日".equals(day) || "放松日".equals(day);
    }

    public static boolean isGameDay(String day) {
        return "比赛日".equals(day);
    }

    /**
     * Gives the "1"/"0" read-state strings, the same form URLSpanNoUnderline passes to readState.
     */
    public static String getReadState(boolean isRead) {
        return isRead ? "1" : "0";
    }

    /**
     * 设置ViewPager滚动速度
     */
    public static void fixTime(Context context, ViewPager viewPage) {
        // Reflection replaces ViewPager's private mScroller with a FixedSpeedScroller; if the
        // field cannot be found or set, the error is printed and the pager keeps its default
        // scroller.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(context, new LinearInterpolator());
            mScroller.set(viewPage, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 训练动作计数显示（按时间或按次数）
     */
    public static String getCountShow(Action act, int timeCount) {
        String action_count = "";
        // For "by_time", a timeCount of -1 shows act.action_count instead, e.g. 30 gives "30s";
        // for "by_num", -1 shows as 0, e.g. timeCount 3 of 10 gives "3/10". Any other action type
        // yields an empty string.
        if ("by_time".equals(act.action_type)) {
            if (timeCount == -1) {
                action_count = act.action_count + "s";
            } else {
                action_count = timeCount + "s";
            }
        } else if ("by_num".equals(act.action_type)) {
            action_count = (timeCount == -1 ? 0 : timeCount) + "/" + act.action_count;
        }
        return action_count;
    }

    /**
     * 获取消息的未读数，最大显示：99+
     *
     * @param unreadCount 未读数
     * @return 显示的数字
     */
    public static String getUnreadCount(int unreadCount) {
        // Example: 150 gives "99+" and 99 gives "99".
        return unreadCount > 99 ? "99+" : "" + unreadCount;
    }

    /**
     * 一次性设置多个View的显示隐藏
     */
    public static void setVisibility(int state, View... views) {
        for (View view : views) {
            view.setVisibility(state);
        }
    }

    public static void setTextColor(int color, TextView... views) {
        for (TextView view : views) {
            view.setTextColor(color);
        }
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getDate(long timestamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // The timestamp is in seconds and is multiplied by 1000 for Date; SimpleDateFormat formats
        // it in the device's default time zone.
        return sdr.format(new Date(timestamp * 1000));
    }

    /**
     * 定时器，延时
     */
    public static void runOnUIDelay(final Runnable runnable, int time) {
        // The runnable runs on the Timer's own background thread, not the UI thread; the finally
        // block cancels the Timer, so its thread ends after this single run even if the runnable
        // throws. The delay is in milliseconds.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    timer.cancel();
                }
            }
        }, time);
    }

    public static void runonUIDelay(final Activity activity, final Runnable runnable, int time) {
        // A null activity schedules nothing.
        if (activity != null) {
            try {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (activity != null)
                            activity.runOnUiThread(() -> {
                                try {
                                    runnable.run();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });

                        timer.cancel();
                    }
                }, time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getEmojiByUnicode(int unicode) {
        // Converts a Unicode code point to a string, using a surrogate pair above the Basic
        // Multilingual Plane; an invalid code point makes Character.toChars throw
        // IllegalArgumentException.
        return new String(Character.toChars(unicode));
    }

    /**
     * 获取意图表情
     */
    public static String getEmoji() {
        // The date is read in the device's default zone. On a few fixed days a fixed code point is
        // returned; otherwise Math.random picks an index in [0, length) of Const.EMOJI_FACES.
        String date = LocalDate.now().toString();
        // 圣诞
        if ("2016-12-23".equals(date) || "2016-12-24".equals(date)) {
            return new String(Character.toChars(127877));
        } else if ("2016-12-25".equals(date)) {
            return new String(Character.toChars(127876));
        } else if ("2017-01-27".equals(date)) {
            return new String(Character.toChars(127464));
        } else {
            int i = (int) (Math.random() * Const.EMOJI_FACES.length);
            return new String(Character.toChars(Const.EMOJI_FACES[i]));
        }
    }

    public static String getPaceShow(int paceSeconds) {
        // Example: 325 seconds gives minute 5 and second 25, shown as "05'25''"; 605 gives
        // "10'05''", since minutes and seconds under 10 each get a leading zero.
        int minute = paceSeconds / 60;
        int second = paceSeconds - minute * 60;
        if (minute >= 0 && minute <= 9) {

            if (second >= 0 && second <= 9) {
                return "0" + minute + "'" + "0" + second + "''";
            }

            return "0" + minute + "'" + second + "''";
        }

        if (second >= 0 && second <= 9) {
            return minute + "'" + "0" + second + "''";
        }

        return minute + "'" + second + "''";
    }

    public static int getTimeLimitType(String type, String hhmmss) {
        // Returns 0 when the time lies within the inclusive window for the label, -1 when it is
        // above the upper bound and 1 when it is below the lower bound; an unknown label returns
        // 0. Example: "5公里" with 600 seconds is below 12*60+38 = 758, so the result is 1.
        int timeSecond = DateUtils.getTimeSeconds(hhmmss);
        if ("5公里".equals(type)) {
            if (timeSecond >= 12 * 60 + 38 && timeSecond <= 60 * 60) {
                return 0;
            }
            return timeSecond > 60 * 60 ? -1 : 1;
        }
        if ("10公里".equals(type)) {
            if (timeSecond >= 26 * 60 + 17 && timeSecond <= 120 * 60) {
                return 0;
            }
            return timeSecond > 120 * 60 ? -1 : 1;
        }
        if ("半程跑步马拉松".equals(type)) {
            if (timeSecond >= 58 * 60 + 23 && timeSecond <= 240 * 60) {
                return 0;
            }
            return timeSecond > 240 * 60 ? -1 : 1;
        }
        if ("全程跑步马拉松".equals(type)) {
            if (timeSecond >= 122 * 60 + 57 && timeSecond <= 480 * 60) {
                return 0;
            }
            return timeSecond > 480 * 60 ? -1 : 1;
        }

        return 0;
    }

    public static boolean isEndReached(RecyclerView recyclerView) {
        // The layout manager must be a LinearLayoutManager, or the cast throws. Example: 5 visible
        // children starting at position 15 of 20 items gives 5 + 15 >= 20, so the end is reached.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int visibleItemCount = linearLayoutManager.getChildCount();
        int totalitemcount = linearLayoutManager.getItemCount();
        int firstVisibleItemPositions = linearLayoutManager.findFirstVisibleItemPosition();

        return visibleItemCount + firstVisibleItemPositions >= totalitemcount;
    }

    public static int getNotifyTotalCount(NotifyUnreadCountResponse response) {
        return response.unread_messages_count + response.unread_system_count + response.unread_replies_count + response.unread_likes_count;
    }

    public static String fixNull(String ret) {
        return ret == null ? "" : ret;
    }

    public static double getDistanceDouble(String distance) {
        // Returns metres for the four labels used by getTimeLimitType, and 0 for any other label,
        // including null.
        if ("5公里".equals(distance)) {
            return 5000d;
        }
        if ("10公里".equals(distance)) {
            return 10 * 1000d;
        }
        if ("半程跑步马拉松".equals(distance)) {
            return 21097.5d;
        }
        if ("全程跑步马拉松".equals(distance)) {
            return 42195d;
        }
        return 0;
    }

    public static double getDistanceDoubleKM(String distance) {
        // Uses the same labels as getDistanceDouble but in kilometres; unknown labels give 0.
        if ("5公里".equals(distance)) {
            return 5d;
        }
        if ("10公里".equals(distance)) {
            return 10;
        }
        if ("半程跑步马拉松".equals(distance)) {
            return 21.0975d;
        }
        if ("全程跑步马拉松".equals(distance)) {
            return 42.195d;
        }
        return 0;
    }

    public static double getTimeDouble(String time) {
        // Expects three numeric parts, "hh:mm:ss". Fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException. The result
        // is a fraction of a day, e.g. "01:30:00" gives (1 + 30/60 + 0) / 24 = 0.0625.
        String[] timeFinish = time.split(":", -1);
        double hh = Double.parseDouble(timeFinish[0]);
        double mm = Double.parseDouble(timeFinish[1]);
        double ss = Double.parseDouble(timeFinish[2]);
        mm = mm / 60;
        ss = ss / (60 * 60);
        return (hh + mm + ss) / 24;
    }

    public static double getTimeSeconds(String time) {
        // Parses the same way as getTimeDouble, e.g. "01:30:00" gives 3600 + 1800 + 0 = 5400
        // seconds.
        String[] timeFinish = time.split(":", -1);
        double hh = Double.parseDouble(timeFinish[0]);
        double mm = Double.parseDouble(timeFinish[1]);
        double ss = Double.parseDouble(timeFinish[2]);
        hh = hh * 60 * 60;
        mm = mm * 60;
        return hh + mm + ss;
    }

    public static String trimLongName(String nickname) {
        // Null or empty names become "". Length counts UTF-16 units, so a 10-character name
        // becomes its first 8 characters plus an ellipsis, 9 in all.
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        } else if (nickname.length() > 8) {
            nickname = nickname.substring(0, 8) + "…";
        }
        return nickname;
    }

    public static boolean checkList(List<?> dynamicModelList) {
        // True for any non-null list, including an empty one.
        return dynamicModelList != null && dynamicModelList.size() >= 0;
    }

    public static boolean checkHasNet(Context context) {
        // When there is no network, a toast is shown before false is returned.
        boolean hasNetWork = NetUtils.checkIfHasNetwork(context);
        if (!hasNetWork) {
            ToastUtils.show(context, "网络异常，请检查您的网络");
        }
        return hasNetWork;
    }

    public static void toEditMode(SettingEditText... editTexts) {
        for (SettingEditText item : editTexts) {
            item.editMode();
        }
    }

    public static String getCNgender(String value) {
        // Only the exact lowercase "male" and "female" map to a label; anything else, null
        // included, gives "".
        if ("male".equals(value)) return "男";
        else if ("female".equals(value)) return "女";
        return "";
    }

    public static String makeStrOfToday() {
        // getNowDate gives a zero-based month, so one is added: March appears as "-03-". The date
        // is taken in the Asia/Shanghai zone.
        int[] intOfDate = getNowDate();
        String tempDate = intOfDate[0] + "-"
                + String.format("%02d", intOfDate[1] + 1) + "-"
                + String.format("%02d", intOfDate[2]);
        return tempDate;
    }

    private static int[] getNowTime() {
        Clock clock = Clock.system(ZoneId.of("Asia/Shanghai"));
        LocalDate day = LocalDate.now(clock);
        // The day of year is made zero-based, so the first day of the year gives 0; the hour and
        // minute come from the same Asia/Shanghai clock.
        final int doy = day.getDayOfYear() - 1;
        ZonedDateTime zdt = ZonedDateTime.now(clock);
        return new int[]{doy, zdt.getHour(), zdt.getMinute()};
    }

    private static int[] getNowDate() {
        Clock clock = Clock.system(ZoneId.of("Asia/Shanghai"));
        LocalDate day = LocalDate.now(clock);
        return new int[]{day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()};
    }

    public static String[] getDateSpilt(String birthday) {
        // An empty birthday yields three empty strings. Otherwise the -1 limit keeps trailing
        // empty parts, so "x-y-" gives three elements, and the element count follows the number of
        // dashes.
        String[] date = {"", "", ""};
        if (!"".equals(birthday)) {
            date = birthday.split("-", -1);
        }
        return date;
    }

    public static String getIdfromCityName(ArrayList<CountryRegion> regions, String values) {
        if (TextUtils.isEmpty(values)) {
            return "";
        }

        // Only the last space-separated word is matched, so "A B C" searches for "C", the last
        // word of what getNamefromCityID returns.
        String searchCity = getCityStrLast(values);

        // Each city's own name is checked before its regions, and the first match in list order
        // wins, so duplicate names resolve to the earliest entry; every country's children list
        // must be non-null.
        for (CountryRegion planet : regions) {
            for (City city : planet.children) {
                if (searchCity.equals(city.name)) {
                    return city.id;
                } else if (city.children != null && city.children.size() > 0) {
                    for (Region region : city.children) {
                        if (searchCity.equals(region.name)) {
                            return region.id;
                        }
                    }
                }
            }
        }
        return "";
    }

    public static String getCityStrLast(String values) {
        if (TextUtils.isEmpty(values)) {
            return "";
        }
        // "A B" gives "B"; split drops trailing empty strings, so a string of only spaces gives an
        // empty array and the method returns "".
        String[] valuesArray = values.split(" ");
        int length = valuesArray.length;
        if (length > 0) {
            if (length - 1 >= 0) {
                return valuesArray[length - 1];
            } else {
                return valuesArray[0];
            }
        }
        return "";
    }

    public static String getNamefromCityID(ArrayList<CountryRegion> regions, String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        // A matching city ID returns "country city"; otherwise a matching region ID under that
        // city returns "country city region". The first match in list order wins.
        for (CountryRegion planet : regions) {
            for (City city : planet.children) {
                if (value.equals(city.id)) {
                    return planet.name + " " + city.name;
                } else if (city.children != null && city.children.size() > 0) {
                    for (Region region : city.children) {
                        if (value.equals(region.id)) {
                            return planet.name + " " + city.name + " " + region.name;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Gives a default finish time in the "hh:mm:ss" form that getTimeSeconds and getTimeDouble
     * parse, using the four distance labels; any other label gives "00:00:00".
     */
    public static String getDistanceDefaultTime(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "00:00:00";
        }
        if ("5公里".equals(distance)) {
            return "00:35:00";
        }
        if ("10公里".equals(distance)) {
            return "01:15:00";
        }
        if ("半程跑步马拉松".equals(distance)) {
            return "02:40:00";
        }
        if ("全程跑步马拉松".equals(distance)) {
            return "05:30:00";
        }
        return "00:00:00";
    }

    public static String getTextValue(TextView editText) {
        return editText.getText().toString().trim();
    }


    public static void setEmotion(TextView title, ImageView emotion, String postSlug) {
        // A null or empty slug, or any slug other than the five known moods, hides both views; a
        // known slug shows both views with its drawable and label.
        if (postSlug == null || "".equals(postSlug)) {
            title.setVisibility(View.GONE);
            emotion.setVisibility(View.GONE);
            return;
        }

        title.setVisibility(View.VISIBLE);
        emotion.setVisibility(View.VISIBLE);
        if ("tired".equals(postSlug)) {
            emotion.setImageResource(R.drawable.feeling_one_normal);
            title.setText("精疲力尽");
        } else if ("hard".equals(postSlug)) {
            emotion.setImageResource(R.drawable.feeling_two_normal);
            title.setText("吃力");
        } else if ("normal".equals(postSlug)) {
            emotion.setImageResource(R.drawable.feeling_three_normal);
            title.setText("还行");
        } else if ("good".equals(postSlug)) {
            emotion.setImageResource(R.drawable.feeling_four_normal);
            title.setText("轻松");
        } else if ("happy".equals(postSlug)) {
            emotion.setImageResource(R.drawable.feeling_five_normal);
            title.setText("愉快");
        } else {
            title.setVisibility(View.GONE);
            emotion.setVisibility(View.GONE);
        }
    }
}
