package app.recycler;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * AndroidX ItemTouchHelper.Callback under the name the group list's drag callback extends. cachedScrollSpeed
 * stands for the library's private cached maximum scroll speed (-1 until measured).
 */
public abstract class TouchCallback extends ItemTouchHelper.Callback {
    public int cachedScrollSpeed = -1;
}
