/*
 * An immutable year, month and day triple used by the date wheel. It has value equality, a hash
 * over all three fields, and an ordering built from three extractor functions.
 */
package app.media;

import app.common.AppUtils;
import app.context.TextUtils2;
import app.di.WorkerUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.util.CameraOrientationFormatter;

public final class WheelDate
implements Comparable {
    public final int day;
    public final int month;
    public final int year;

    public WheelDate(int n, int n2, int n3) {
        this.year = n;
        this.month = n2;
        this.day = n3;
    }

    /**
     * Each set mask bit keeps the original field instead of the argument: 1 for year, 2 for month
     * and 4 for day. For example, mask 5 with month 7 keeps the year and day and sets the month to
     * 7.
     */
    public static WheelDate copy(WheelDate wheelDate, int year, int month, int day, int mask) {
        int newYear = (mask & 1) != 0 ? wheelDate.year : year;
        int newMonth = (mask & 2) != 0 ? wheelDate.month : month;
        int newDay = (mask & 4) != 0 ? wheelDate.day : day;
        wheelDate.getClass();
        return new WheelDate(newYear, newMonth, newDay);
    }

    public final int compareWith(WheelDate wheelDate) {
        Intrinsics.checkNotNullParameter(wheelDate, "other");
        // Compares the values produced by three extractors in turn and returns the first non-zero
        // result, so a later extractor matters only when all earlier ones tie.
        for (Function1 dateCallback : new Function1[]{new ExtractorFunction(3), new ExtractorFunction(4), new ExtractorFunction(5)}) {
            int n;
            if ((n = AppUtils.compareNullable((Comparable)dateCallback.invoke((Object)this), (Comparable)dateCallback.invoke((Object)wheelDate))) == 0) continue;
            return n;
        }
        return 0;
    }

    public final int compareTo(Object object) {
        // Throws ClassCastException when given anything other than a WheelDate.
        return this.compareWith((WheelDate)object);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WheelDate)) {
            return false;
        }
        object = (WheelDate)object;
        if (this.year != ((WheelDate)object).year) {
            return false;
        }
        if (this.month != ((WheelDate)object).month) {
            return false;
        }
        return this.day == ((WheelDate)object).day;
    }

    public final int hashCode() {
        // Uses all three fields, matching equals, so equal dates hash alike.
        return Integer.hashCode(this.day) + WorkerUtils.combineHash(this.month, Integer.hashCode(this.year) * 31, 31);
    }

    public final String toString() {
        return TextUtils2.concat(CameraOrientationFormatter.format(this.year, this.month, "WheelDate(year=", ", month=", ", day="), this.day, ")");
    }
}
