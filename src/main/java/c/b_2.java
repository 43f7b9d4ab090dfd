package c;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/** AndroidX OnContextAvailableListener under the short name its implementers use: a(activity) is onContextAvailable. */
public interface b_2 extends OnContextAvailableListener {
    void a(ComponentActivity context);

    @Override
    default void onContextAvailable(Context context) { a((ComponentActivity) context); }
}
