package navigation;

import androidx.navigation.NavGraph;

/** A navigation graph (AndroidX NavGraph): its start destination id and its lookup of a destination by id. */
public final class NodeSequence extends Node {
    public final int startId;

    public NodeSequence(NavGraph graph) {
        super(graph);
        this.startId = graph.getStartDestinationId();
    }

    public Node findNode(int id, boolean searchParents) {
        return Node.of(((NavGraph) destination).findNode(id, searchParents));
    }
}
