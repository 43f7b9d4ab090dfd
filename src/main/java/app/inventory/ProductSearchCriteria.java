package app.inventory;

/** Sort order of the product list (inventory tab and product searches). */
public enum ProductSearchCriteria {
    CREATE_TIME,
    STOCK_DESC,
    STOCK_ASC,
    LOW_STOCK
}
