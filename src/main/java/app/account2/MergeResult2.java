package app.account2;

/**
 * Result type with no members, implemented by LimitReached and MergeSuccess.
 */
public interface MergeResult2 {}
