package app.recycler;

/** An item ordered by its index (SortComparator kind 1 sorts ascending by index). */
public class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
