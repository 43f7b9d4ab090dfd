package a0;

/* Shrunk constraint-layout dependency-graph type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public class g_2 extends l_2 {
    public g_2(Z.d_2 widget) {
        super(widget);
    }
}
