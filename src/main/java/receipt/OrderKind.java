/*
 * Selects the order title: STOCK_OUT prints 出库单, any other value 入库单.
 */
package receipt;

public enum OrderKind { STOCK_IN, STOCK_OUT }
