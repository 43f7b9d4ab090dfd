package app.viewmodel;

/** empty: extras with no entries (CreationExtras.Empty). */
public final class PreviewHolder {
    private PreviewHolder() {}

    public static final ViewModelExtras empty = new ViewModelExtras();
}
