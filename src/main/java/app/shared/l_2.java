package app.shared;

import androidx.fragment.app.Fragment;

/**
 * The inventory screen's saved-state helper as the screen builds it: it keeps its fragment and is the screen's
 * ScanFeedback gate for jobs that need the cloud account (the stocktake entry calls dispatch on it).
 */
public final class l_2 extends ScanFeedback {
    public final Fragment fragment;

    public l_2(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }
}
