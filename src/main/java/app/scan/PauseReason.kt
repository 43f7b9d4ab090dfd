package app.scan

/** Why camera scanning is paused: the daily cap is used up, a rewarded ad can unlock more, or the ad was declined. */
enum class PauseReason {
    DAILY_CAP,
    AD_WINDOW,
    AD_DECLINED,
}
