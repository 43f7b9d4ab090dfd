package app.valuation;

/** One arc of the valuation donut: its measure (pieces or value in jiao) and its colour. */
public final class DonutSlice {
    public final long value;
    public final int color;

    public DonutSlice(long value, int color) {
        this.value = value;
        this.color = color;
    }
}
