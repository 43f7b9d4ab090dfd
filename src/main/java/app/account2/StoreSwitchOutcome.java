/*
 * Member-free marker type that StoreSwitch implements, letting callers hold a result by this type.
 */
package app.account2;

public interface StoreSwitchOutcome {
}
