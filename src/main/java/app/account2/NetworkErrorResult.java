/*
 * Stateless ResultState case reached through the shared INSTANCE, where any two instances are
 * equal.
 */
package app.account2;

public final class NetworkErrorResult implements ResultState {

    public static final NetworkErrorResult INSTANCE = new NetworkErrorResult();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NetworkErrorResult) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash fits a type with no fields and agrees with equals treating every instance
        // alike.
        return 2143796052;
    }

    @Override
    public final String toString() {
        return "NetworkError";
    }
}
