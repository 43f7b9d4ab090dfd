/*
 * Member-free marker type implemented by RemoteUrl, letting callers hold it by this type.
 */
package app.account2;

public interface SyncUrlSource {
}
