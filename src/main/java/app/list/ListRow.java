package app.list;

/** A list entry ordered by its rank (SortComparator kind 7 sorts ascending by rank). */
public class ListRow {
    public final int rank;

    public ListRow(int rank) {
        this.rank = rank;
    }
}
