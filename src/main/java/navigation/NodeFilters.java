package navigation;

import kotlin.jvm.functions.Function1;

/** nextNode: a graph's start destination, or null for a plain destination (NavGraph.findStartDestination's step). */
public final class NodeFilters {
    private NodeFilters() {}

    public static final Function1<Object, Object> nextNode = node -> node instanceof NodeSequence ? ((NodeSequence) node).findNode(((NodeSequence) node).startId, true) : null;
}
