/*
 * Builds power and logarithm tables for integers modulo 929 once, in the shared instance, then
 * multiplies and inverts by adding or negating exponents. Two holders wrap the constant
 * polynomials 0 and 1.
 */
package app.barcode;

import app.shared.TaggedHolder;

// Arithmetic over the prime field GF(929) with generator 3
public final class Pdf417Field {
    public static final Pdf417Field instance = new Pdf417Field();
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final TaggedHolder onePoly;
    public final TaggedHolder zeroPoly;

    public Pdf417Field() {
        int value = 1;
        for (int i = 0; i < 929; i++) {
            this.expTable[i] = value;
            value = (value * 3) % 929;
        }
        // Stops at 928 because 3^928 is 1 again, so logTable[1] keeps the 0 set when i is 0.
        for (int i = 0; i < 928; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zeroPoly = new TaggedHolder(this, new int[]{0});
        this.onePoly = new TaggedHolder(this, new int[]{1});
    }

    public final int addMod(int left, int right) {
        return (left + right) % 929;
    }

    public final int inverse(int value) {
        if (value == 0) {
            throw new ArithmeticException();
        }
        // Example: inverse(3) reads expTable[927], since 3 times 3^927 is 3^928, which is 1.
        return this.expTable[928 - this.logTable[value]];
    }

    public final int multiply(int left, int right) {
        if (left == 0 || right == 0) {
            return 0;
        }
        int[] logs = this.logTable;
        // Example: multiply(3, 9) adds logs 1 and 2 and returns expTable[3], which is 27.
        return this.expTable[(logs[left] + logs[right]) % 928];
    }
}
