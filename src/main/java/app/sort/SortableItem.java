package app.sort;

/** An item ordered by its comparable key, nulls first (SortComparator kind 9). */
public class SortableItem {
    public final Comparable key;

    public SortableItem(Comparable key) {
        this.key = key;
    }
}
