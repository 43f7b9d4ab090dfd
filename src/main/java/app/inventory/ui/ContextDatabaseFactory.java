/*
 * Serves two roles. As a SQLite open-helper factory, it rebuilds the given configuration with the
 * stored context and two true flags, then delegates to the framework factory. As an insets
 * listener, it sets a view's bottom padding to the space_3 dimension plus the reported bottom
 * inset; every mode behaves the same.
 */
package app.inventory.ui;

import android.content.Context;
import android.view.View;

import com.cyrorio.cyravia.R;
import kotlin.jvm.internal.Intrinsics;

public final class ContextDatabaseFactory implements q0.p_2, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory {
    public final int mode;
    public final Context context;

    public ContextDatabaseFactory(Context context2, int mode) {
        this.mode = mode;
        this.context = context2;
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration) {
        String str = configuration.name;
        androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A null or empty name is rejected up front, as the message explains, so an in-memory
        // configuration cannot pass through.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The stored context replaces the one in the incoming configuration; only its name and
        // callback are carried over.
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(this.context, str, callback, true, true));
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat h(View view, androidx.core.view.WindowInsetsCompat insets) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                int bottomInset = insets.getInsets(2).bottom;
                Context context2 = this.context;
                // Bottom padding is set, not added to, so repeated inset dispatches do not pile
                // up. With space_3 at 24 px and a 48 px inset it stays 72 px each time.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), context2.getResources().getDimensionPixelSize(R.dimen.space_3) + bottomInset);

                // The insets are returned unchanged, so they are not consumed here.
                return insets;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                int bottomInset2 = insets.getInsets(2).bottom;
                Context context3 = this.context;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), context3.getResources().getDimensionPixelSize(R.dimen.space_3) + bottomInset2);

                return insets;
        }
    }
}
