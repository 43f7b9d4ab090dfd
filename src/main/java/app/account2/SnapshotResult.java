/*
 * Result type with no members; SnapshotSuccess implements it.
 */
package app.account2;

public interface SnapshotResult {}
