package app.account2;

/**
 * Result type with no members; OrderSuccess implements it.
 */
public interface OrderResult {}
