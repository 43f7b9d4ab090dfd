/*
 * Converts between epoch-millisecond spans and calendar days for the stock ledger, and maps stored
 * strings back to ShelfLifeUnit and LedgerScope constants. dayRange and rangeFromPreset build
 * StockLedgerRange values, and formatRange turns one back into a "from ~ to" day label. Each date
 * method reads ZoneId.systemDefault() on every call, so a change of device zone changes later
 * results.
 */
package app.inventory;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import app.kotlin.reflect.k_2;

public final class StockRangeUtils {
    // Returns null when the end day precedes the start day or the span exceeds 366 days
    public static StockLedgerRange dayRange(long startMs, long endMs, long maxEndMs) {
        ZoneId systemDefault = ZoneId.systemDefault();
        k_2.e(systemDefault, "zone");
        // Both instants are reduced to local dates before any check, so the time of day in startMs
        // and endMs does not affect the result.
        LocalDate date = Instant.ofEpochMilli(startMs).atZone(systemDefault).toLocalDate();
        LocalDate date2 = Instant.ofEpochMilli(endMs).atZone(systemDefault).toLocalDate();
        // The span counts both end days. Start and end on the same day gives 0 + 1 = 1. An end 365
        // days after the start gives 366 and passes. An end 366 days after the start gives 367 and
        // returns null.
        if (date2.isBefore(date) || ChronoUnit.DAYS.between(date, date2) + 1 > 366) {
            return null;
        }
        // The start snaps back to local midnight of the start day.
        long epochMilli = date.atStartOfDay(systemDefault).toInstant().toEpochMilli();
        // The next day's midnight minus 1 ms is the last millisecond of the end day, which makes
        // the range inclusive of that whole day.
        long epochMilli2 = date2.plusDays(1L).atStartOfDay(systemDefault).toInstant().toEpochMilli() - 1;
        // Only the end is capped at maxEndMs, so a range reaching past it stops there. The start
        // is never clamped.
        if (epochMilli2 > maxEndMs) {
            epochMilli2 = maxEndMs;
        }
        // Day ranges built here carry a null preset, unlike those from rangeFromPreset.
        return new StockLedgerRange(epochMilli, epochMilli2, null);
    }

    // Falls back to DAY when no unit matches
    public static ShelfLifeUnit findUnitByValue(String raw) {
        Object next;
        java.util.Iterator enumEntriesIterator = ShelfLifeUnit.entries.iterator();
        while (true) {
            if (!enumEntriesIterator.hasNext()) {
                next = null;
                break;
            }
            next = enumEntriesIterator.next();
            // This is a linear scan in ShelfLifeUnit.entries order, and the first constant whose
            // value equals raw wins. raw is not checked here: by the equals contract a null raw
            // matches nothing, so null also falls back to DAY.
            if (((ShelfLifeUnit) next).value.equals(raw)) {
                break;
            }
        }
        ShelfLifeUnit shelfLifeUnit = (ShelfLifeUnit) next;
        return shelfLifeUnit == null ? ShelfLifeUnit.DAY : shelfLifeUnit;
    }

    // Falls back to PARTIAL when no scope matches
    public static LedgerScope findModeByKey(String key) {
        Object next;
        k_2.e(key, "key");
        java.util.Iterator enumEntriesIterator = LedgerScope.entries.iterator();
        while (true) {
            if (!enumEntriesIterator.hasNext()) {
                next = null;
                break;
            }
            next = enumEntriesIterator.next();
            // Same scan over LedgerScope.entries, matching on key, after key has gone through
            // k_2.e.
            if (((LedgerScope) next).key.equals(key)) {
                break;
            }
        }
        LedgerScope ledgerScope = (LedgerScope) next;
        return ledgerScope == null ? LedgerScope.PARTIAL : ledgerScope;
    }

    public static String formatRange(StockLedgerRange range) {
        ZoneId systemDefault = ZoneId.systemDefault();
        k_2.e(systemDefault, "zone");
        // Only local dates are shown, via LocalDate.toString() in ISO year-month-day form. An end
        // of 23:59:59.999 from dayRange therefore prints as that same day.
        LocalDate date = Instant.ofEpochMilli(range.fromMs).atZone(systemDefault).toLocalDate();
        LocalDate date2 = Instant.ofEpochMilli(range.toMs).atZone(systemDefault).toLocalDate();
        return date.toString() + " ~ " + date2.toString();
    }

    public static StockLedgerRange rangeFromPreset(DatePreset preset, long endMs) {
        k_2.e(preset, "preset");
        ZoneId systemDefault = ZoneId.systemDefault();
        k_2.e(systemDefault, "zone");
        // The start is local midnight of the day preset.days - 1 days before endMs's date, and the
        // end is endMs unchanged. With days = 7 the range spans the end day plus the six days
        // before it; with days = 1 it runs from that day's midnight to endMs.
        return new StockLedgerRange(Instant.ofEpochMilli(endMs).atZone(systemDefault).toLocalDate().minusDays(preset.days - 1L).atStartOfDay(systemDefault).toInstant().toEpochMilli(), endMs, preset);
    }

    /** The custom-range pickers' name for {@link #dayRange}: null when the range is reversed or too long. */
    public static StockLedgerRange rangeOrNull(long startMs, long endMs, long maxEndMs) {
        return dayRange(startMs, endMs, maxEndMs);
    }
}
