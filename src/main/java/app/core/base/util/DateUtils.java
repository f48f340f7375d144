/*
 * Parses, formats and measures time values with java.text.SimpleDateFormat, building a new
 * formatter on every call so no formatter state is shared between calls. timeDifference parses two
 * strings with one pattern and returns a single component of their gap. formatTimestamp and
 * formatDate turn a millisecond time or a Date into text, and formatDuration renders a millisecond
 * length as HH:mm:ss. isToday compares calendar days through formatTimestamp and formatDate. Each
 * int mask picks fallback values before the null checks run, so a null argument passes when its
 * bit is set.
 */
package app.core.base.util;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    static {
        java.util.Arrays.asList(new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd",
                "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyyMMdd HH:mm:ss", "yyyyMMdd HH:mm",
                "yyyyMMdd", "yyyy年MM月dd日 ahh:mm:ss"});
    }

    /** @param differenceType 时差类型(毫秒单位: 1000 秒, 60000 分, 3600000 时, 86400000 天) */
    public static long timeDifference(String startTime, String endTime, String format, int differenceType, int mask) {
        // Mask bit 4 selects "yyyy-MM-dd HH:mm:ss" in place of the format argument, and mask bit 8
        // forces the unit to days.
        try {
            String pattern;
            if ((mask & 4) != 0) {
                pattern = "yyyy-MM-dd HH:mm:ss";
            } else {
                pattern = format;
            }
            if ((mask & 8) != 0) {
                differenceType = 86400000;
            }
            // The null check runs after the mask is applied, so with bit 4 set a null format is
            // never looked at.
            Intrinsics.checkNotNullParameter(pattern, "format");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            // A string the pattern cannot read throws ParseException, which the catch below passes
            // on unchanged.
            Date startDate = simpleDateFormat.parse(startTime);
            Intrinsics.checkNotNullExpressionValue(startDate, "simpleDateFormat.parse(startTime)");
            long start = startDate.getTime();
            Date endDate = simpleDateFormat.parse(endTime);
            Intrinsics.checkNotNullExpressionValue(endDate, "simpleDateFormat.parse(endTime)");
            // The gap is start minus end, so it is positive when startTime is the later time.
            // Integer division truncates toward zero, so a negative gap gives components that are
            // zero or negative.
            long diff = start - endDate.getTime();
            long dayMillis = 86400000;
            // Each unit returns only its own component, not a total. A gap of 90061000 ms splits
            // into 1 day, 1 hour, 1 minute and 1 second, so asking for hours gives 1, not 25.
            long days = diff / dayMillis;
            long dayRest = diff % dayMillis;
            long hourMillis = 3600000;
            long hours = dayRest / hourMillis;
            long hourRest = dayRest % hourMillis;
            long minuteMillis = 60000;
            long minutes = hourRest / minuteMillis;
            long seconds = hourRest % minuteMillis / 1000;
            long result;
            if (differenceType == 1000) {
                result = seconds;
            } else if (differenceType == 60000) {
                result = minutes;
            } else if (differenceType == 3600000) {
                result = hours;
            } else if (differenceType == 86400000) {
                result = days;
            } else {
                // A differenceType other than the four listed units yields 0 rather than an error.
                result = 0L;
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow lets a checked exception such as ParseException leave this method without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /** The time in the given pattern and the default locale. */
    public static String formatTimestamp(long time, String datePattern) {
        // Mask 2 selects the default locale, so the null passed here is never used.
        return formatTimestamp(time, datePattern, null, 2);
    }

    public static String formatTimestamp(long time, String datePattern, Locale locale, int mask) {
        // Mask bit 1 replaces the pattern with "yyyy-MM-dd HH:mm:ss", and mask bit 2 uses the
        // default locale in place of the locale argument.
        if ((mask & 1) != 0) {
            datePattern = "yyyy-MM-dd HH:mm:ss";
        }
        Locale targetLocale;
        if ((mask & 2) != 0) {
            targetLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(targetLocale, "Locale.getDefault()");
        } else {
            targetLocale = locale;
        }
        // Throws when the pattern or locale is still null after the mask rules, for example a null
        // locale with bit 2 clear.
        Intrinsics.checkNotNullParameter(datePattern, "format");
        Intrinsics.checkNotNullParameter(targetLocale, "locale");
        String format = new SimpleDateFormat(datePattern, targetLocale).format(new Date(time));
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(format,\u2026ocale).format(Date(this))");
        return format;
    }

    public static String formatDate(Date date, String datePattern, Locale locale, int mask) {
        // Same mask rules as formatTimestamp.
        if ((mask & 1) != 0) {
            datePattern = "yyyy-MM-dd HH:mm:ss";
        }
        Locale targetLocale;
        if ((mask & 2) != 0) {
            targetLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(targetLocale, "Locale.getDefault()");
        } else {
            targetLocale = locale;
        }
        // Unlike formatTimestamp, the value being formatted is also required to be non-null here.
        Intrinsics.checkNotNullParameter(date, "$this$dateFormat");
        Intrinsics.checkNotNullParameter(datePattern, "format");
        Intrinsics.checkNotNullParameter(targetLocale, "locale");
        String format = new SimpleDateFormat(datePattern, targetLocale).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(format, locale).format(this)");
        return format;
    }

    public static final String formatDuration(long duration) {
        long dayMillis = 86400000;
        // Whole days are dropped and only the remainder is shown. For 90061000 ms, 3661000 ms
        // remain after the day, giving 1 hour, 1 minute and 1 second, which renders as 01:01:01.
        long dayRest = duration - duration / dayMillis * dayMillis;
        long hourMillis = 3600000;
        long hours = dayRest / hourMillis;
        long hourRest = dayRest - hourMillis * hours;
        long minuteMillis = 60000;
        long minutes = hourRest / minuteMillis;
        long seconds = (hourRest - minuteMillis * minutes) / 1000;
        StringBuffer stringBuffer = new StringBuffer();
        long ten = 10;
        StringBuilder hoursText;
        // Values below 10 get a leading zero, and 10 and over are appended as they are. For a
        // positive duration, hours stay at 23 or below once the day is removed.
        if (hours >= ten) {
            hoursText = new StringBuilder();
        } else {
            hoursText = new StringBuilder();
            hoursText.append('0');
        }
        StringBuffer withHours = stringBuffer.append(hoursText.append(hours).append(':').toString());
        StringBuilder minutesText;
        if (minutes >= ten) {
            minutesText = new StringBuilder();
        } else {
            minutesText = new StringBuilder();
            minutesText.append('0');
        }
        return withHours.append(minutesText.append(minutes).append(':').toString())
                .append(seconds >= ten ? String.valueOf(seconds) : "0" + seconds).toString();
    }

    public static final boolean isToday(long time) {
        // Both sides are formatted as yyyy-MM-dd in the default locale and time zone. The result
        // is therefore true when time falls on the current calendar day, not when it falls within
        // the last 24 hours.
        String dateText = formatTimestamp(time, "yyyy-MM-dd", null, 2);
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
        Date now = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(now, "Calendar.getInstance().time");
        return Intrinsics.areEqual(dateText, formatDate(now, "yyyy-MM-dd", null, 2));
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...) so their code
        // path visibly ends there.
        throw (T) thrown;
    }
}
