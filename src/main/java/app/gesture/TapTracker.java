package app.gesture;

/**
 * Counts quick successive taps on a view (login.ViewTouchListener marks a run broken when taps
 * come more than 300 ms apart) and runs the action once the run reaches the required count.
 */
public final class TapTracker {
    public long lastTapTime;
    public boolean tracking;
    public int count;
    public final int required;
    public final Runnable action;

    public TapTracker(int required, Runnable action) {
        this.required = required;
        this.action = action;
    }

    public void onTap() {
        count = tracking ? count + 1 : 1;
        if (count >= required) {
            count = 0;
            action.run();
        }
    }
}
