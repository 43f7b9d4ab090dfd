package a0;

import java.util.ArrayList;

/* Shrunk constraint-layout dependency-graph type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public class j {
    /** First run of the group and all its runs. */
    public l_2 a;
    public ArrayList b;

    /** Farthest start offset reachable from node, beginning at startPosition. */
    public static long b(e node, long startPosition) {
        l_2 run = node.d;
        if (run instanceof h_2) {
            return startPosition;
        }
        long position = startPosition;
        for (Object dependency : node.k) {
            if (dependency instanceof e next && next.d != run) {
                position = Math.max(position, b(next, next.f + startPosition));
            }
        }
        if (node == run.h) {
            long dimension = run.j();
            position = Math.max(position, b(run.i, dimension + startPosition));
            position = Math.max(position, dimension + startPosition - run.i.f);
        }
        return position;
    }

    /** Farthest end offset reachable from node, beginning at startPosition. */
    public static long a(e node, long startPosition) {
        l_2 run = node.d;
        if (run instanceof h_2) {
            return startPosition;
        }
        long position = startPosition;
        for (Object dependency : node.k) {
            if (dependency instanceof e next && next.d != run) {
                position = Math.min(position, a(next, next.f + startPosition));
            }
        }
        if (node == run.i) {
            long dimension = run.j();
            position = Math.min(position, a(run.h, startPosition - dimension));
            position = Math.min(position, startPosition - dimension - run.h.f);
        }
        return position;
    }
}
