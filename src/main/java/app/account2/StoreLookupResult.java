package app.account2;

/**
 * Result type with no members; StoreSuccess implements it.
 */
public interface StoreLookupResult {}
