package app.policy;

/**
 * How a quota counts use: every event (COUNT) or each barcode once a day (DISTINCT_BARCODE).
 */
public enum QuotaMetric {
    COUNT,
    DISTINCT_BARCODE;

    /** "distinct_barcode" in any case (dashes or underscores) gives DISTINCT_BARCODE; anything else COUNT. */
    public static QuotaMetric parseQuotaMetric(String value) {
        if (value != null && value.trim().replace('-', '_').equalsIgnoreCase("distinct_barcode")) {
            return DISTINCT_BARCODE;
        }
        return COUNT;
    }
}
