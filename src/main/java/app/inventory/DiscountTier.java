package app.inventory;

public enum DiscountTier {
    /**
     * OBSERVE's 10/10 is a factor of one, and CLEARANCE's 0/100 a factor of zero. Example: SLIGHT
     * on 2000 gives 2000 * 95 / 100 = 1900.
     */
    OBSERVE(10, 10),
    SLIGHT(95, 100),
    LIGHT(85, 100),
    PROMO(70, 100),
    DEEP(50, 100),
    CLEARANCE(0, 100);

    // Price factor of the tier as numerator / denominator.
    public final int numerator;
    public final int denominator;

    DiscountTier(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }
}
