/*
 * Arithmetic in a binary finite field, built from a primitive polynomial given as an int whose
 * bits are its coefficients. The constructor fills expTable with successive powers of the
 * generator and logTable with their exponents. multiply and inverse then work only through lookups
 * in these two tables. Several fields are kept as shared static instances.
 */
package app.galois;

import helpers.Helpers;
import app.shared.FullScreenAdCallback;

public final class GaloisField {

    public static final GaloisField GALOIS_FIELD_4201 = new GaloisField(0x1069, 4096, 1);

    public static final GaloisField GALOIS_FIELD_1033 = new GaloisField(0x409, 1024, 1);

    public static final GaloisField GALOIS_FIELD_67 = new GaloisField(67, 64, 1);

    public static final GaloisField GALOIS_FIELD_19 = new GaloisField(19, 16, 1);

    public static final GaloisField GALOIS_FIELD_285 = new GaloisField(0x11d, 256, 0);

    public static final GaloisField GALOIS_FIELD_301 = new GaloisField(0x12d, 256, 1);

    /**
     * The same instance as GALOIS_FIELD_301, not a separate copy.
     */
    public static final GaloisField DEFAULT_FIELD = GALOIS_FIELD_301;

    public static final GaloisField DEFAULT_SMALL_FIELD = GALOIS_FIELD_67;

    public final int primitive;

    public final int size;

    public final int generatorBase;

    public final int[] expTable;

    public final int[] logTable;

    public final FullScreenAdCallback zeroPolynomial;

    public final FullScreenAdCallback onePolynomial;


    @Override
    public final String toString() {
        return Helpers.appendNumberAndChar(new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(','), size, ')');
    }

    /**
     *
     * @param primitive 原始多项式，十进制，即其二进制位表示多项式系数
     * @param size 域元素个数，为原始多项式中最高一位的 2 次幂
     */
    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        this.expTable = new int[size];
        this.logTable = new int[size];
        // With primitive 19 and size 16, x runs 1, 2, 4, 8 and then 16, which becomes 16 ^ 19 = 3,
        // so expTable[4] is 3. The mask keeps every entry below size.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2; // ×a
            if (x >= size) {
                x ^= primitive; // 超出有限域范围则，加 m(x)
                x &= size - 1;
            }
        }
        // Stops at size - 2. In the GF(16) example expTable[15] wraps back to 1, and including it
        // would overwrite logTable[1] with 15.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used

        zeroPolynomial = new FullScreenAdCallback(this, new int[]{0});
        onePolynomial = new FullScreenAdCallback(this, new int[]{1});
    }

    /**
     * @return key 在有限域中的乘法逆元
     */
    public final int inverse(int key) {
        // Zero has no multiplicative inverse, so it is rejected before its table entry is read.
        if (key == 0) {
            throw new ArithmeticException();
        }
        // a^(size-1) is 1, so the inverse of a^k is a^(size-1-k). In GF(16), inverse(3) uses log 4
        // and returns expTable[11] = 14.
        return expTable[size - logTable[key] - 1];
    }

    /**
     * @return 有限域乘法：两数的对数相加后查指数表
     */
    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // In GF(16), multiply(3, 5) adds the logs 4 and 8 to get 12 and returns expTable[12] = 15.
        // The modulus keeps the sum of two logs inside the table.
        int logSum = (logTable[a] + logTable[b]) % (size - 1);
        return expTable[logSum];
    }
}
