package a0;

/* Shrunk constraint-layout dependency-graph type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public class f_2 extends e {
    /** Size measured while wrapping, before the node is resolved. */
    public int m;

    public f_2(l_2 run) {
        super(run);
    }
}
