package core;

import android.content.Context;

import com.cyrorio.cyravia.R;
import app.media.DateUtils;
import dagger.hilt.internal.Preconditions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A shrinker-merged class of library statics: Kotlin's lazy and Hilt's Preconditions, under the member names its callers use. Below them, the app's own members merged into it: the colours and texts of days to expiry. */
public final class CoroutineDefaults {
    private CoroutineDefaults() {}

    public static void checkState(boolean expression, String message) { Preconditions.checkState(expression, message); }

    public static void checkArgument(boolean expression, String message) { Preconditions.checkArgument(expression, message); }

    public static Lazy lazyOf(Function0 initializer) { return LazyKt.lazy(initializer); }

    public static Lazy lazy(Function0 initializer) { return LazyKt.lazy(initializer); }

    /** Colour of a day n days ahead on the chart and the due tiles: 0-3 red, 4-7 orange, 8-15 yellow, later brand. */
    public static int colorResForDays(long days) {
        return days <= 3L ? R.color.expire_red : days <= 7L ? R.color.expire_orange : days <= 15L ? R.color.expire_yellow : R.color.brand;
    }

    /** Expiry date as yyyy-MM-dd. */
    public static String formatExpireDate(Context context, long expireDate) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(expireDate));
    }

    /** Whole days from the start of today to expireDate; negative once it has passed. */
    public static long daysUntil(long expireDate) {
        return Math.floorDiv(expireDate - DateUtils.startOfToday(), 86400000L);
    }

    public static String expireInText(Context context, long daysLeft) {
        return daysLeft < 0 ? context.getString(R.string.expire_days_overdue_fmt, -daysLeft)
                : context.getString(R.string.expire_days_left_fmt, daysLeft);
    }

    /** Colour of the days-left text, as the batch lists show it. */
    public static int expireColorRes(long daysLeft) {
        return daysLeft < 0 ? R.color.expire_red : daysLeft <= 7 ? R.color.expire_orange : daysLeft <= 30 ? R.color.expire_yellow : R.color.text_secondary;
    }
}
