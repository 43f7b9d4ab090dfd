package imagetarget;

/** The image request of a view, as app.lifecycle.LifecycleOwnerExt (Coil's CoilUtils.dispose on clear). */
public final class LifecycleOwnerExt {
    private LifecycleOwnerExt() {}

    public static app.lifecycle.LifecycleOwnerExt with(android.view.View view) {
        return new app.lifecycle.LifecycleOwnerExt(view);
    }
}
