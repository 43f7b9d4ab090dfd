package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories under the name and member names its callers use (the app's own form of it: Z5.d_2). */
public final class ViewModelFactories {
    private ViewModelFactories() {}

    public static ViewModelProvider.Factory forActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) { return Z5.d_2.t(activity, delegate); }
}
