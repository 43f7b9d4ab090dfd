package L0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import java.util.ArrayList;
import java.util.List;

/**
 * AndroidX NavigatorState under the short name its callers use: f.a.getValue() is the entries whose transition is in
 * progress, b(entry) and e(entry) mark an entry's transition complete.
 */
public class j {
    public final NavigatorState state;
    public final Transitions f = new Transitions();

    public j(NavigatorState state) {
        this.state = state;
    }

    public void b(g_2 entry) {
        state.markTransitionComplete(entry.entry);
    }

    public void e(g_2 entry) {
        state.markTransitionComplete(entry.entry);
    }

    /** The transitions in progress (NavigatorState.transitionsInProgress) as a holder of a. */
    public final class Transitions {
        public final InProgress a = new InProgress();
    }

    public final class InProgress {
        public List<g_2> getValue() {
            List<g_2> entries = new ArrayList<>();
            for (NavBackStackEntry entry : state.getTransitionsInProgress().getValue()) {
                entries.add(new g_2(entry));
            }
            return entries;
        }
    }
}
