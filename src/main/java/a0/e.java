package a0;

import java.util.ArrayList;
import java.util.List;

/* Shrunk constraint-layout dependency-graph type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public class e implements d_2 {
    /** The run this node belongs to. */
    public l_2 d;
    /** Nodes and runs that depend on this node. */
    public List k = new ArrayList();
    /** Nodes this node depends on. */
    public List l = new ArrayList();
    /** Margin to the target. */
    public int f;
    /** Resolved value. */
    public int g;
    /** Whether g is resolved. */
    public boolean j;

    public e(l_2 run) {
        this.d = run;
    }

    /** Resolves the node to value; a resolved node keeps its first value. */
    public void d(int value) {
        if (j) {
            return;
        }
        j = true;
        g = value;
    }

    /** Forgets the links and the resolved value. */
    public void clear() {
        k.clear();
        l.clear();
        j = false;
        g = 0;
    }
}
