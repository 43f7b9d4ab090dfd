package app.inventory;

/**
 * Names the four states a DiscountAdvice can hold in its state field.
 */
public enum DiscountState {
    OBSERVE,
    SUGGESTED,
    CLEARANCE,
    MISSING_SHELF_LIFE
}
