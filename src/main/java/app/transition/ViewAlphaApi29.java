package app.transition;

import android.view.View;

/** The API 29 framework calls View.setTransitionAlpha/getTransitionAlpha under the name their callers use. */
public final class ViewAlphaApi29 {
    private ViewAlphaApi29() {}

    public static void setTransitionAlpha(View view, float alpha) { view.setTransitionAlpha(alpha); }

    public static float getTransitionAlpha(View view) { return view.getTransitionAlpha(); }
}
