package hilt;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories.getActivityFactory under the name its callers use (the app's own form of it: Z5.d_2). */
public final class FactoryWrappers {
    private FactoryWrappers() {}

    public static ViewModelProvider.Factory activityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return Z5.d_2.t(activity, delegateFactory);
    }
}
