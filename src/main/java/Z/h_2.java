package Z;

/* Shrunk constraint-layout widget type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public class h_2 extends d_2 {
    /** Orientation of the guideline. */
    public int h0;
}
