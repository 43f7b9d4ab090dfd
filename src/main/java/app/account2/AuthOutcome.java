/*
 * Member-free marker type that NicknameSuccess implements.
 */
package app.account2;

public interface AuthOutcome {
}
