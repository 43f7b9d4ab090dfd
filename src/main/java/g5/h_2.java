package g5;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt's fragment context wrapper under the short name its callers construct. Hilt's own FragmentContextWrapper is
 * final with package-private constructors, so this wraps the one FragmentComponentManager.createContextWrapper makes.
 */
public class h_2 extends ContextWrapper {
    public h_2(Context base, Fragment fragment) { super(FragmentComponentManager.createContextWrapper(base, fragment)); }

    public h_2(LayoutInflater inflater, Fragment fragment) { super(FragmentComponentManager.createContextWrapper(inflater, fragment)); }
}
