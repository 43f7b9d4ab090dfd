package Z;

import java.util.ArrayList;

/* Shrunk constraint-layout widget type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public class e extends d_2 {
    /** Child widgets. */
    public final ArrayList d0 = new ArrayList();
}
