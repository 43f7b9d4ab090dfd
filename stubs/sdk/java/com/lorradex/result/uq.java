package com.lorradex.result;

import android.app.Activity;

/** Stand-in for the CSJ/Pangle ad SDK's full-screen video ad; the stand-in loader never gives one. */
public interface uq {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    /** No caller shows its members, and with no ad nothing is told. */
    interface FullScreenVideoAdInteractionListener {
    }
}
