package app.printing;

import android.widget.LinearLayout;

/** View binding of item_print_preview_page.xml (one A4 page of the print preview). */
public final class ItemBinding {
    public final LinearLayout root;
    public final int kind;
    public final Object imageView;

    public ItemBinding(LinearLayout root, int kind, Object imageView) {
        this.root = root;
        this.kind = kind;
        this.imageView = imageView;
    }
}
