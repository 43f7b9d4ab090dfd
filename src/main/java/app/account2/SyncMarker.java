package app.account2;

/**
 * Interface with no members: it declares no methods or constants.
 */
public interface SyncMarker {}
