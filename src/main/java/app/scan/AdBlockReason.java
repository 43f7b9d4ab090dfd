/*
 * Three fixed constants with no fields or behavior of their own.
 */
package app.scan;

public enum AdBlockReason {
    AD_WINDOW,
    DAILY_CAP,
    AD_DECLINED
}
