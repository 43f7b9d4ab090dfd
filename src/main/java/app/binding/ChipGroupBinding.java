package app.binding;

import com.google.android.flexbox.FlexboxLayout;

/** The chip container that app.util.ViewUtils.bindChips fills. */
public final class ChipGroupBinding {
    public final FlexboxLayout container;

    public ChipGroupBinding(FlexboxLayout container) {
        this.container = container;
    }
}
