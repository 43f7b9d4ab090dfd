package a0;

/* Shrunk constraint-layout dependency-graph type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public interface d_2 {
}
