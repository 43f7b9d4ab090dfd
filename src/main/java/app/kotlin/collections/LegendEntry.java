package app.kotlin.collections;

/** Kotlin's Triple as the valuation legend uses it: an expiry status, its label and its colour resource. */
public final class LegendEntry {
    public final Object status;
    public final Object labelRes;
    public final Object colorRes;

    public LegendEntry(Object status, Object labelRes, Object colorRes) {
        this.status = status;
        this.labelRes = labelRes;
        this.colorRes = colorRes;
    }
}
