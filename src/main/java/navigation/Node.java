/*
 * Wraps a navigation destination so callers can tell a graph from a plain destination: of() maps
 * null to null, a NavGraph to NodeSequence, and anything else to a plain Node.
 */
package navigation;

import androidx.navigation.NavDestination;

/** A navigation destination (AndroidX NavDestination) as its callers hold it. */
public class Node {
    public final NavDestination destination;

    public Node(NavDestination destination) {
        this.destination = destination;
    }

    public static Node of(NavDestination destination) {
        if (destination == null) {
            return null;
        }
        return destination instanceof androidx.navigation.NavGraph ? new NodeSequence((androidx.navigation.NavGraph) destination) : new Node(destination);
    }
}
