package a0;

/* Shrunk constraint-layout dependency-graph type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public class b_2 {
    /** In: horizontal and vertical behaviour, horizontal and vertical dimension. */
    public int a;
    public int b;
    public int c;
    public int d;
    /** Out: measured width, height and baseline, and whether there is a baseline. */
    public int e;
    public int f;
    public int g;
    public boolean h;
}
