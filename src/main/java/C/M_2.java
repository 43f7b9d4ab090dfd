package C;

/** A camera surface that the capture session releases on a camera device error; a() closes it (CameraX's DeferrableSurface.close). */
public interface M_2 {
    void a();
}
