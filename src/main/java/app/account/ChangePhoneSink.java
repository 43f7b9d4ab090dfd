/*
 * Declares no methods, so implementing it imposes nothing beyond the type.
 */
package app.account;

public interface ChangePhoneSink {
}
