package Z;

/* Shrunk constraint-layout widget type that the layout role of app.media.FileMetadata (a merged copy of the library's DependencyGraph) reads: only the members that role uses. No job of this app builds one. */
public class d_2 {
    public final c_2 x = new c_2();
    public final c_2 y = new c_2();
    public final c_2 z = new c_2();
    public final c_2 A_3 = new c_2();
    /** Left, right, top, bottom. */
    public final c_2[] F = {x, z, y, A_3};
    /** Horizontal and vertical dimension behaviour: 1 fixed, 2 wrap, 3 match constraint, 4 match parent. */
    public final int[] c0 = {1, 1};
    public final a0.i d = new a0.i(this);
    public final a0.k_2 e_3 = new a0.k_2(this);
    /** Chain runs, made on demand. */
    public a0.c_2 b;
    public a0.c_2 c;
    /** Set once the widget is measured. */
    public boolean a;
    public int V;
    /** Match-constraint modes, percent sizes, dimension ratio and its side. */
    public int j_2;
    public int k;
    public float o = 1.0f;
    public float r = 1.0f;
    public float L;
    public int M = -1;
    /** Horizontal and vertical bias. */
    public float S = 0.5f;
    public float T = 0.5f;
    /** Baseline distance and whether there is a baseline. */
    public int P;
    public boolean w;
    private int width;
    private int height;

    public int l() {
        return V == 8 ? 0 : width;
    }

    public int i() {
        return V == 8 ? 0 : height;
    }

    public void y(int width) {
        this.width = width;
    }

    public void v(int height) {
        this.height = height;
    }

    /** In a horizontal chain: the left or right anchor is connected back by its target. */
    public boolean q() {
        return (x.d != null && x.d.d == x) || (z.d != null && z.d.d == z);
    }

    /** In a vertical chain: the top or bottom anchor is connected back by its target. */
    public boolean r() {
        return (y.d != null && y.d.d == y) || (A_3.d != null && A_3.d.d == A_3);
    }
}
