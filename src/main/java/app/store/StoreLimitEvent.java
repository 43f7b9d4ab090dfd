package app.store;

/** The value type a resource attribute was read as; StockDialogs.checkResourceType compares two of them by identity. */
public final class StoreLimitEvent {
    public final String name;

    public StoreLimitEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
