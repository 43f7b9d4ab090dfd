package app.hilt.component;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;

/** Hilt's fragment context wrapper under the name its callers construct (see g5.h_2). */
public final class ComponentContextWrapper extends g5.h_2 {
    public ComponentContextWrapper(Context base, Fragment fragment) { super(base, fragment); }

    public ComponentContextWrapper(LayoutInflater inflater, Fragment fragment) { super(inflater, fragment); }
}
