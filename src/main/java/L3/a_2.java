package L3;

/* Shrunk constraint-layout measurer type that the layout role of app.media.FileMetadata calls: d(widget, measure) fills measure's outputs for widget. */
public interface a_2 {
    void d(Z.d_2 widget, a0.b_2 measure);
}
