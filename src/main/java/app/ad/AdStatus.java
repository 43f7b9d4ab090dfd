/*
 * Enumerates ad readiness states: ready, expired, not ready, or no readiness API.
 */
package app.ad;

public enum AdStatus {
    ADN_NO_READY_API,
    AD_IS_READY,
    AD_IS_EXPIRED,
    AD_IS_NOT_READY;
}
