/*
 * Empty interface: it declares no methods, so implementing it adds only the type.
 */
package app.stocktake2;

public interface Marker {}
