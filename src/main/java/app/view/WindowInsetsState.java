package app.view;

import androidx.core.view.WindowInsetsCompat;

/** AndroidX {@link WindowInsetsCompat} as its listeners see it: impl.getInsets(type). */
public final class WindowInsetsState {
    public final WindowInsetsCompat impl;

    public WindowInsetsState(WindowInsetsCompat insets) { impl = insets; }
}
