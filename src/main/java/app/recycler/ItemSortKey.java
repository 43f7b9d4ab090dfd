package app.recycler;

import android.view.View;

/**
 * The sort key of a pending item task (SortComparator kind 2): tasks with a view first, then
 * pinned ones, then higher priority, then ascending order.
 */
public class ItemSortKey {
    public View view;
    public boolean pinned;
    public int priority;
    public int order;
}
