/*
 * Enumerates the failure kinds an ad load can report, from timeout to bad data.
 */
package app.ad;

public enum AdError {
    LOW_PRICE,
    TIME_OUT,
    NO_AD,
    AD_DATA_ERROR,
    OTHER;
}
