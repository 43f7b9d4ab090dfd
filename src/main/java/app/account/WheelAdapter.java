package app.account;

/**
 * Result of a phone bind or change; ThemeModeSuccess carries the mode that succeeded.
 */
public interface WheelAdapter {
}
