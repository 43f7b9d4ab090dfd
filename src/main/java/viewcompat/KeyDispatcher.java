package viewcompat;

import androidx.core.view.KeyEventDispatcher;

/** AndroidX KeyEventDispatcher.Component (an activity's superDispatchKeyEvent) under the name its callers use. */
public interface KeyDispatcher extends KeyEventDispatcher.Component {
}
