/*
 * Tries once, when the class loads, to load java.sql.Date and records the result in a. When
 * loading succeeds, b, c and d take a_2's c, d and e; otherwise all three are null.
 */
package D3;

public abstract class b_2 {
    public static final boolean a;
    public static A3.a_2 b;
    public static A3.a_2 c;
    public static A3.a_2 d;

    static {
        // The java.sql adapters are only set up where java.sql.Date can be loaded.
        boolean sqlDateAvailable;
        try {
            Class.forName("java.sql.Date");
            sqlDateAvailable = true;
        } catch (ClassNotFoundException unused) {
            sqlDateAvailable = false;
        }
        a = sqlDateAvailable;
        if (sqlDateAvailable) {
            b = a_2.c;
            c = a_2.d;
            d = a_2.e;
        } else {
            b = null;
            c = null;
            d = null;
        }
    }
}
