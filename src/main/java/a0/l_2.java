package a0;

/* Shrunk constraint-layout dependency-graph type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public abstract class l_2 implements d_2 {
    public final Z.d_2 b;
    /** The group the run was collected into. */
    public j c;
    /** Dimension behaviour: 1 fixed, 2 wrap, 3 match constraint, 4 match parent. */
    public int d;
    /** Match-constraint mode. */
    public int a;
    public final f_2 e_3;
    /** Orientation: 0 horizontal, 1 vertical. */
    public int f;
    public final e h;
    public final e i;

    public l_2(Z.d_2 widget) {
        this.b = widget;
        this.e_3 = new f_2(this);
        this.h = new e(this);
        this.i = new e(this);
    }

    /** Clears the run before the graph is rebuilt. */
    public void f() {
        c = null;
        h.clear();
        i.clear();
        e_3.clear();
    }

    /** Links the run's nodes: the end follows the start and the dimension. */
    public void d() {
        h.k.add(i);
        i.l.add(h);
        e_3.k.add(i);
        i.l.add(e_3);
    }

    /** Size the run needs when wrapping its content. */
    public long j() {
        return e_3.j ? e_3.g : e_3.m;
    }
}
