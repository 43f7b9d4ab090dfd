/*
 * Member-free marker type implemented by LimitReachedResult and MergedResult.
 */
package app.account2;

public interface SyncOutcome {
}
