/*
 * Static pass-throughs that read and set a CompoundButton's button tint list through AndroidX's
 * compat layer; the class keeps no state and cannot be instantiated.
 */
package app.compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

/** AndroidX's CompoundButtonCompat button-tint calls under the names their callers use. */
public final class ButtonTintHelper {
    private ButtonTintHelper() {}

    /**
     * Returns the tint list exactly as CompoundButtonCompat reports it, with no fallback of its
     * own.
     */
    public static ColorStateList getButtonTint(CompoundButton button) { return CompoundButtonCompat.getButtonTintList(button); }

    public static void setButtonTint(CompoundButton button, ColorStateList tint) { CompoundButtonCompat.setButtonTintList(button, tint); }
}
