/*
 * A LinearLayout whose window insets go to an InsetsHandler, registered as its insets listener in
 * the three-argument constructor that every other constructor reaches.
 */
package com.cyrorio.cyravia.ui.common;

import app.media.InsetsHandler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class StatusBarInsetLinearLayout extends LinearLayout {
    public static final int DEFAULT_INSET = 0;

    public StatusBarInsetLinearLayout(Context context) {
        this(context, (AttributeSet)null, 0);
    }

    public StatusBarInsetLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarInsetLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InsetsHandler insetsHandler = new InsetsHandler(0);
        ViewCompat.setOnApplyWindowInsetsListener(this, insetsHandler);
    }

    public StatusBarInsetLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        // Bit 2 of mask drops attrs, and defStyleAttr is ignored in favour of 0.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, 0);
    }
}
