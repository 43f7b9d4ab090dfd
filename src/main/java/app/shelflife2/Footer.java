/*
 * The single trailing row placed after the record rows. Any two Footer instances are equal, and
 * all share one fixed hash and the label "footer#".
 */
package app.shelflife2;

public final class Footer implements ListRow {
    public static final Footer INSTANCE = new Footer();

    @Override // app.shelflife2.ListRow
    public final String label() {
        return "footer#";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof Footer);
    }

    @Override
    public final int hashCode() {
        return 1983550127;
    }

    @Override
    public final String toString() {
        return "Footer";
    }
}
