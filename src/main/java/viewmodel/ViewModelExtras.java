package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

/** AndroidX {@link CreationExtras.Empty} under the name its callers use. */
public final class ViewModelExtras {
    private ViewModelExtras() {}

    public static final CreationExtras EMPTY = CreationExtras.Empty.INSTANCE;
}
