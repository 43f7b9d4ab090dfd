/*
 * Marker interface that declares no methods or constants.
 */
package app.commerce;

public interface DevTestPage {}
