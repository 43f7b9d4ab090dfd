package app.shelflife;

/**
 * Period of the home expiry chart. DAYS_IDLE is the chart's state before a period is chosen and
 * draws like DAYS_15; MONTHS_12 draws twelve monthly bins.
 */
public enum ChartPeriod {
    DAYS_IDLE,
    DAYS_15,
    DAYS_30,
    DAYS_60,
    MONTHS_12
}
