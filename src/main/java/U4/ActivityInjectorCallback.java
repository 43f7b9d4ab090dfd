package U4;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

/** The screen's members injection when its context becomes available, as app.stockout.coroutines.ActivityInjectorCallback does for kind. */
public final class ActivityInjectorCallback implements c.b_2 {
    public final app.stockout.coroutines.ActivityInjectorCallback injector;

    public ActivityInjectorCallback(FragmentActivity activity, int kind) {
        this.injector = new app.stockout.coroutines.ActivityInjectorCallback(activity, kind);
    }

    @Override
    public void a(ComponentActivity context) {
        injector.a(context);
    }
}
