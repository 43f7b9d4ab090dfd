package app.view;

import android.view.View;
import androidx.core.view.ViewCompat;

/** AndroidX ViewCompat.getElevation under the name its callers use (SortComparator kind 8 sorts views by elevation, highest first). */
public final class ViewElevation {
    private ViewElevation() {
    }

    public static float elevation(View view) {
        return ViewCompat.getElevation(view);
    }

    /** ViewCompat.setElevation (GroupDragCallback restores a dragged row's elevation). */
    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
