package selection;

import kotlin.jvm.functions.Function1;

/** Product pick handler: onSelect receives the product a row click picks (app.media.ClickActionHandler case 22). */
public final class ProductHandler {
    public final Function1 onSelect;

    public ProductHandler(Function1 onSelect) {
        this.onSelect = onSelect;
    }
}
