/*
 * Formats timestamps, ISO date-time strings, barcodes and product names for display. It also
 * computes day, week and month boundaries with java.util.Calendar, using the default time zone and
 * locale. The boundary helpers build on each other: startOfMonth and startOfWeek first call
 * startOfDay, and addMonths starts from startOfMonth. formatIsoDateTime parses with isoFormatter
 * and then prints through formatDateTime, so its output uses the "yyyy-MM-dd HH:mm" pattern.
 */
package app.media;

import com.cyrorio.cyravia.R;

import app.camera.CameraOrientationFormatter;
import app.checks.NullChecks;
import kotlin.Pair;
import app.inventory.ShelfLifeUnit;
import kotlin.NoWhenBranchMatchedException;
import text.search.StringUtils;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** 时间、日期和条码的格式化。 */
public abstract class DateUtils {
    public static final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat chineseDateFormat =
            new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
    /**
     * Locale.CHINA makes EEEE print the Chinese full weekday name whatever the device locale is.
     */
    public static final SimpleDateFormat monthDayWeekFormat =
            new SimpleDateFormat("M月d日 EEEE", Locale.CHINA);
    public static final DateTimeFormatter isoFormatter;

    /**
     * Snaps to midnight on day 1 before adding months (field 2 is MONTH), so the result always
     * falls on day 1. For example, day 20 at 15:00 with months = 3 becomes day 1 at 00:00, three
     * months later.
     */
    public static final long addMonths(int months, long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfMonth(timeMillis));
        calendar.add(2, months);
        return calendar.getTimeInMillis();
    }

    /**
     * Fields 1, 2 and 6 are YEAR, MONTH and DAY_OF_YEAR. Ordinal 0 adds days, 1 adds months and 2
     * adds years, matching the labels in shelfLifeUnitLabel. Any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static final long addUnits(long timeMillis, int amount, ShelfLifeUnit unit) {
        NullChecks.checkParameter(unit, "unit");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int ordinal = unit.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // Month and year units end one day early. A 1-year span starting on day 10 ends on
                // day 9 of the same month a year later.
                calendar.add(1, amount);
                calendar.add(6, -1);
            } else {
                calendar.add(2, amount);
                calendar.add(6, -1);
            }
        } else {
            // Day units add exactly amount days, with no one-day step back.
            calendar.add(6, amount);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Only 13-character strings are split, into groups of 1, 6 and 6: "6901234567892" becomes "6
     * 901234 567892". Any other length, including empty, comes back unchanged.
     */
    public static final String formatBarcode(String barcode) {
        NullChecks.checkParameter(barcode, "barcode");
        if (barcode.length() != 13) {
            return barcode;
        }
        char charAt = barcode.charAt(0);
        String substring = barcode.substring(1, 7);
        NullChecks.checkExpressionValue(substring, "substring(...)");
        String substring2 = barcode.substring(7);
        NullChecks.checkExpressionValue(substring2, "substring(...)");
        return charAt + " " + substring + " " + substring2;
    }

    public static final String formatDate(long millis) {
        Date date = new Date(millis);
        String format = dateFormat.format(date);
        NullChecks.checkExpressionValue(format, "format(...)");
        return format;
    }

    public static final String formatDateTime(long millis) {
        Date date = new Date(millis);
        String format = dateTimeFormat.format(date);
        NullChecks.checkExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Order of preference: both name and remark non-blank gives "(remark)" before the name, each
     * trimmed; otherwise the trimmed name; otherwise the trimmed remark; otherwise the formatted
     * barcode.
     */
    public static final String displayName(String name, String remarkName, String barcode) {
        NullChecks.checkParameter(name, "name");
        NullChecks.checkParameter(remarkName, "remarkName");
        NullChecks.checkParameter(barcode, "barcode");
        if (!StringUtils.isBlank(name) && !StringUtils.isBlank(remarkName)) {
            return CameraOrientationFormatter.concatFour("(", StringUtils.trim(remarkName).toString(), ")", StringUtils.trim(name).toString());
        } else if (!StringUtils.isBlank(name)) {
            return StringUtils.trim(name).toString();
        } else {
            if (!StringUtils.isBlank(remarkName)) {
                return StringUtils.trim(remarkName).toString();
            }
            return DateUtils.formatBarcode(barcode);
        }
    }

    /**
     * Null or blank input gives "". The text is read as a local date-time in the system zone.
     * Input that does not parse, such as a value ending in a zone letter or offset, is returned
     * unchanged.
     */
    public static final String formatIsoDateTime(String value) {
        if (value == null || StringUtils.isBlank(value)) {
            return "";
        }
        try {
            return DateUtils.formatDateTime(LocalDateTime.parse(value, DateUtils.isoFormatter)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        } catch (Exception ignored) {
            return value;
        }
    }

    /**
     * Uses the same ordinal order as addUnits: 0 is day, 1 is month and 2 is year, each mapped to
     * its string resource.
     */
    public static final int shelfLifeUnitLabel(ShelfLifeUnit shelfLifeUnit) {
        NullChecks.checkParameter(shelfLifeUnit, "unit");
        int ordinal = shelfLifeUnit.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return R.string.shelf_life_value_year;
            }
            return R.string.shelf_life_value_month;
        }
        return R.string.shelf_life_value_day;
    }

    public static final long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Zeroing them gives
        // local midnight of the same day.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    public static long startOfToday() {
        return DateUtils.startOfDay(System.currentTimeMillis());
    }

    public static final long startOfMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtils.startOfDay(millis));
        // Field 5 is DAY_OF_MONTH. The time is already midnight, so this gives the first instant
        // of the month.
        calendar.set(5, 1);
        return calendar.getTimeInMillis();
    }

    public static final long startOfWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtils.startOfDay(millis));
        // Field 7 is DAY_OF_WEEK, where Sunday is 1. Subtracting (value − 1) days always lands on
        // Sunday: a Wednesday (4) steps back 3 days.
        calendar.add(6, -(calendar.get(7) - 1));
        return calendar.getTimeInMillis();
    }

    public static final Pair yearMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        Integer year = calendar.get(1);
        // Calendar months count from 0, so adding 1 gives 1 to 12.
        Integer month = calendar.get(2) + 1;
        return new Pair(year, month);
    }

    static {
        // Accepts seconds followed by an optional decimal point and 1 to 9 fraction digits, for
        // example "T08:05:30.5". A zone or offset is not part of the pattern, so such input fails
        // to parse.
        DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
                .optionalStart()
                .appendFraction(ChronoField.NANO_OF_SECOND, 1, 9, true)
                .optionalEnd()
                .toFormatter();
        NullChecks.checkExpressionValue(formatter, "toFormatter(...)");
        isoFormatter = formatter;
    }
}
