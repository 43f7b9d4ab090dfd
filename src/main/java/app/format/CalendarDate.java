package app.format;

import android.util.Log;
import java.util.ArrayList;

/**
 * A capture session's state as the camera device error path reads it: its lock, whether it is ready, and the
 * surfaces (C.M_2) it holds, which are closed on an error.
 */
public class CalendarDate {
    public final Object lock = new Object();
    public ArrayList surfaces;
    public boolean ready;

    public boolean isReady() {
        return ready;
    }

    public void logError(String message) {
        Log.e("CaptureSession", message);
    }
}
