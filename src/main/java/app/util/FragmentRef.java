package app.util;

/** A reference to the fragment a deferred step (ThunkDispatcher kind 4) works on. */
public final class FragmentRef {
    public final Object fragment;

    public FragmentRef(Object fragment) {
        this.fragment = fragment;
    }
}
