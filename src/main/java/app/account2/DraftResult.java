/*
 * Result type with no members, implemented by DraftCreated and DraftBlocked.
 */
package app.account2;

public interface DraftResult {}
