/*
 * Converts between epoch milliseconds and display text: parsing by a pattern, filling a token
 * template, and building a relative label such as minutes or hours ago from string resources. It
 * also picks month names, the day of month and mm:ss durations. Every method reads calendar fields
 * through Calendar.getInstance or SimpleDateFormat in the default time zone, except
 * formatDuration, which pins UTC. The methods share no state and can be called in any order.
 */
package com.yy.android.bass.util;

import android.content.Context;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    public static int currentTimeSeconds() {
        // Gives whole seconds since the epoch, truncated and narrowed to int.
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static long parseTime(String sourceDate, String patten) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patten);
        // Stays 0 when parsing fails, so callers get the epoch instead of an exception.
        long time = 0l;
        try {
            Date date = simpleDateFormat.parse(sourceDate);
            Logger2.debug(DateUtils.class,date.getTime()+"");
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            Logger2.error(DateUtils.class, e);
        }
        return time;
    }

    public static String formatTimeString(long timeInMillis, String format) {
        String result = null;
        // A null or empty format leaves result null; an exception during replacement is logged and
        // returns the partly built result.
        if (format != null && format.length() != 0) {
            try {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(timeInMillis);
                int year = c.get(Calendar.YEAR);
                int mon = (c.get(Calendar.MONTH) + 1);
                int day = c.get(Calendar.DAY_OF_MONTH);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int min = c.get(Calendar.MINUTE);
                int sec = c.get(Calendar.SECOND);

                // Tokens are replaced in turn as regular expressions, and every field but the year
                // is zero padded to two digits, so "mon/day hour:min" at month 3, day 5, 9:07
                // becomes "03/05 09:07".
                result = format.replaceAll("year", String.valueOf(year));
                result = result.replaceAll("mon", mon < 10 ? "0" + mon : ""
                        + mon);
                result = result.replaceAll("day",
                        day < 10 ? "0" + day : "" + day);

                result = result.replaceAll("hour",
                        hour < 10 ? "0" + hour : "" + hour);
                result = result.replaceAll("min",
                        min < 10 ? "0" + min : "" + min);
                result = result.replaceAll("sec",
                        sec < 10 ? "0" + sec : "" + sec);
            } catch (Exception e) {
                Logger2.info("TimeUtils", "getFormatTimeString error! "
                        + e.toString());
            }
        }

        return result;
    }

    public static String getRelativeTimeString(Context context, long time) {
        if (context == null) {
            return null;
        }

        String today = context.getString(R.string.str_today);
        String now = context.getString(R.string.str_right_now);
        String yesterday = context.getString(R.string.str_yesterday);
        String beforeYesterday = context
                .getString(R.string.str_day_before_yesterday);
        String shortFormat = context.getString(R.string.str_short_date_format);
        String longFormat = context.getString(R.string.str_date_format);

        String hoursAgoFormat = context.getString(R.string.str_hours_ago_format);
        String minutesAgoFormat = context.getString(R.string.str_minutes_ago_format);

        Calendar current = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        current.setTimeInMillis(System.currentTimeMillis());
        target.setTimeInMillis(time);

        long deltaMillis = current.getTimeInMillis() - target.getTimeInMillis();
        int deltaSeconds = (int) (deltaMillis / 1000);
        // A target at or after the current instant falls through to the right-now string.
        if (deltaSeconds > 0) {
            int deltaMinutes = deltaSeconds / 60;
            int deltaHours = deltaMinutes / 60;
            int deltaDay = current.get(Calendar.DAY_OF_YEAR)
                    - target.get(Calendar.DAY_OF_YEAR);
            boolean sameYear = target.get(Calendar.YEAR) == current
                    .get(Calendar.YEAR);
            // inToday means within 24 elapsed hours, not the same calendar day; for example, 90
            // minutes ago gives deltaHours 1 and the hours-ago text.
            boolean inToday = deltaHours <= 24;

            StringBuilder builder = new StringBuilder();
            if (inToday && sameYear) {
                if (deltaHours > 0) {
                    builder.append(String.format(hoursAgoFormat, deltaHours));
                } else {
                    int minute = deltaMinutes;
                    // Under one minute is shown as 1 minute, so 30 seconds ago, with deltaMinutes
                    // 0, never reads as 0 minutes ago.
                    if (minute > 0) {
                        builder.append(String.format(minutesAgoFormat, minute));
                    } else {
                        builder.append(String.format(minutesAgoFormat, minute + 1));
                    }
                }
            } else if (deltaDay > 0 && deltaDay <= 2) {
                // Past 24 hours, one or two calendar days back by DAY_OF_YEAR picks yesterday or
                // the day before; a trailing space follows every day or date label.
                builder.append(deltaDay == 1 ? yesterday : beforeYesterday);
                builder.append(" ");
            } else {
                // Further back, the label shows month and day within the same year, or year, month
                // and day otherwise, using the resource format strings.
                if (sameYear) {
                    builder.append(String.format(shortFormat,
                            target.get(Calendar.MONTH) + 1,
                            target.get(Calendar.DAY_OF_MONTH)));
                    builder.append(" ");
                } else {
                    builder.append(String.format(longFormat,
                            target.get(Calendar.YEAR),
                            target.get(Calendar.MONTH) + 1,
                            target.get(Calendar.DAY_OF_MONTH)));
                    builder.append(" ");
                }
            }
            return builder.toString();
        }
        return now;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);

        // Compares year, month and day in the default time zone, so two instants a minute apart
        // across local midnight are different days.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    public static String getMonthName(Context context, long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int month = c.get(Calendar.MONTH) + 1;
        String[] months = context.getResources().getStringArray(
                R.array.time_month_strs);
        // Returns the entry at the zero-based month index; if the array is reported empty or has
        // no entry at that index, the result is the empty string.
        if (!TextChecker.isEmpty(months)) {
            for (int index = 0; index < months.length; index++) {
                if (month - 1 == index) {
                    return months[index];
                }
            }
        }
        return "";
    }

    public static String formatDuration(long duration) {
        // Negative durations are shown as 00:00.
        if (duration < 0) {
            duration = 0;
        }

        Date date = new Date(duration);
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // UTC makes the offset from the epoch format as elapsed time, so 125000 ms gives "02:05";
        // since mm is the minute within the hour, 3725000 ms also gives "02:05".
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }

    public static int getDayOfMonth(long time) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
