package fragment;

import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function1;

/**
 * The back press callback that OnBackPressedDispatcher.addCallback(owner) { ... } builds: each back press hands this
 * callback to onBackPressed. kind is the call site's lambda number.
 */
public final class ChangeObserver extends OnBackPressedCallback {
    public final int kind;
    public final Function1 onBackPressed;

    public ChangeObserver(int kind, Function1 onBackPressed, boolean unused) {
        super(true);
        this.kind = kind;
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.invoke(this);
    }
}
