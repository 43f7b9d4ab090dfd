package app.util

import app.sync.SyncPuller
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/** The server's "yyyy-MM-dd'T'HH:mm:ss[.SSS]" time (UTC, no offset) as epoch ms; null when null or unreadable. */
fun parseDateTimeToEpochMillis(text: String?): Long? {
    if (text.isNullOrBlank()) return null
    return runCatching { LocalDateTime.parse(text.trim(), SyncPuller.timestampFormat).toInstant(ZoneOffset.UTC).toEpochMilli() }.getOrNull()
}

/** A "yyyy-MM-dd" date as epoch ms of that day's local midnight (the form formatDate writes). */
fun parseDateToEpochMillis(text: String): Long =
    LocalDate.parse(text.trim().take(10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
