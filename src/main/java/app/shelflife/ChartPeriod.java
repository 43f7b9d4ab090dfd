package app.shelflife;

/**
 * Period of the home expiry chart. DAYS_IDLE is the chart's state before a period is chosen and
 * draws like DAYS_15; MONTHS_12 draws twelve monthly bins.
 */
public enum ChartPeriod {
    DAYS_IDLE(15),
    DAYS_15(15),
    DAYS_30(30),
    DAYS_60(60),
    MONTHS_12(12);

    /** Number of bars the chart draws in this period. */
    public final int slotCount;

    ChartPeriod(int slotCount) {
        this.slotCount = slotCount;
    }
}
