package app.shared;

import androidx.fragment.app.Fragment;

/** The inventory screen's saved-state helper as the screen builds it: it keeps its fragment (none of its members is called). */
public final class l_2 {
    public final Fragment fragment;

    public l_2(Fragment fragment) {
        this.fragment = fragment;
    }
}
