package a0;

/* Shrunk constraint-layout dependency-graph type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public class k_2 extends l_2 {
    /** Baseline node and its distance. */
    public final e k;
    public f_2 l;

    public k_2(Z.d_2 widget) {
        super(widget);
        this.f = 1;
        this.k = new e(this);
    }

    @Override
    public void f() {
        super.f();
        k.clear();
    }
}
