package o1;

/** WorkManager's ConstraintController under its shrunk name: a is the tracker it listens to. */
public class d_2 {
    public final p1.e a;

    public d_2(p1.e a) {
        this.a = a;
    }
}
