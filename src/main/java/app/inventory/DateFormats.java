package app.inventory;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Formats of shelf-life batch numbers and sync times. */
public final class DateFormats {
    /** A batch number made from a time: yyyyMMddHHmmss in the device zone. */
    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyyMMddHHmmss", Locale.CHINA);
    public static final SimpleDateFormat SYNC_TIME = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    private DateFormats() {
    }

    /** formatBatchNo with Kotlin's default-argument mask: bit 1 means now, so mask 3 is defaultBatchNo(). */
    public static String formatShelfLife(int mask, long createTime) {
        return (mask & 1) != 0 ? defaultBatchNo() : formatBatchNo(createTime, "");
    }

    /** The stored batch number, or one made from the record's create time when none was typed. */
    public static String formatBatchNo(long createTime, String batchNo) {
        String no = normalizeBatchNo(batchNo);
        return no.isEmpty() ? FORMATTER.format(Instant.ofEpochMilli(createTime).atZone(ZoneId.systemDefault())) : no;
    }

    public static String normalizeBatchNo(String batchNo) {
        return batchNo == null ? "" : batchNo.trim();
    }

    public static String defaultBatchNo() {
        return formatBatchNo(System.currentTimeMillis(), "");
    }

    /** Same as {@link #normalizeBatchNo} (the shelf-life save's name). */
    public static String normalize(String batchNo) {
        return normalizeBatchNo(batchNo);
    }

    /** Same as {@link #formatShelfLife} (the shelf-life save's name): mask 2 is the time as a batch number. */
    public static String format(int style, long time) {
        return formatShelfLife(style, time);
    }

    /** {@link #FORMATTER} under the name the batch list reads. */
    public static final DateTimeFormatter formatter = FORMATTER;
}
