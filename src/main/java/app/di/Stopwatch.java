package app.di;

import android.os.SystemClock;

/** A stopwatch started when it is made (DefaultValueSupplier hands out a new one per call). */
public final class Stopwatch {
    public final long startedAt = SystemClock.elapsedRealtime();
}
