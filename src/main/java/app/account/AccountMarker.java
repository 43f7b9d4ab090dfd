/*
 * Adds no members; it only extends SetPasswordActivity_GeneratedInjector.
 */
package app.account;

public interface AccountMarker extends SetPasswordActivity_GeneratedInjector {
}
