package Z;

/* Shrunk constraint-layout widget type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public class c_2 {
    /** The anchor this one is connected to, or null. */
    public c_2 d;
    /** Margin to the target. */
    public int e;
}
