package app.hilt.util;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories under the name its callers use (the app's own form of it: Z5.d_2). */
public final class ViewModelFactories {
    private ViewModelFactories() {}

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return Z5.d_2.t(activity, delegateFactory);
    }
}
