package B4;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

/** The screen's members injection when its context becomes available, as app.contribution.ActivityMembersInjector does for kind. */
public final class ActivityCallback implements c.b_2 {
    public final app.contribution.ActivityMembersInjector injector;

    public ActivityCallback(FragmentActivity activity, int kind) {
        this.injector = new app.contribution.ActivityMembersInjector(activity, kind);
    }

    @Override
    public void a(ComponentActivity context) {
        injector.a(context);
    }
}
