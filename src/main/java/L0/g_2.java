package L0;

import androidx.navigation.NavBackStackEntry;

/** AndroidX NavBackStackEntry under the short name its callers cast to. */
public final class g_2 {
    public final NavBackStackEntry entry;

    public g_2(NavBackStackEntry entry) {
        this.entry = entry;
    }

    @Override
    public String toString() {
        return entry.toString();
    }
}
