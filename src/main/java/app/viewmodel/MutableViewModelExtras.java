/*
 * Starts an extras map with every entry of another extras object, or of PreviewHolder.empty when
 * built through the int constructor, which ignores its argument.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class MutableViewModelExtras extends ViewModelExtras {
    public MutableViewModelExtras(int emptyInit) {
        this(PreviewHolder.empty);
    }

    public MutableViewModelExtras(ViewModelExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
