/*
 * Static pass-throughs to a child-view lookup by id under a root and to a ListenableFuture built
 * from a resolver.
 */
package util;

import android.view.View;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.viewbinding.ViewBindings;
import com.google.common.util.concurrent.ListenableFuture;

/** AndroidX ViewBindings.findChildViewById and CallbackToFutureAdapter.getFuture under the name its callers use. */
public final class ViewHelpers {
    private ViewHelpers() {}

    /**
     * Returns findChildViewById's result, which is null when no child has the id; the arguments
     * are passed on as root, id.
     */
    public static <T extends View> T requireViewById(int id, View root) { return ViewBindings.findChildViewById(root, id); }

    /**
     * The resolver gets the Completer that settles the returned future.
     */
    public static <T> ListenableFuture<T> toFuture(CallbackToFutureAdapter.Resolver<T> resolver) { return CallbackToFutureAdapter.getFuture(resolver); }
}
