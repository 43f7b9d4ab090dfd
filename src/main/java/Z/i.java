package Z;

/* Shrunk constraint-layout widget type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public class i extends d_2 {
}
