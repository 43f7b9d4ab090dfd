package app.media;

/**
 * <p>Scroll position of a list: the index of an item and its offset in pixels.
 */
public final class ListAnchor {

    /** Index of the anchored item. */
    public final int position;

    /** Offset of the anchored item in pixels. */
    public final int offsetPx;

    /**
     * No range check: any int is accepted, including negative positions or offsets.
     */
    public ListAnchor(int position, int offsetPx) {
        this.position = position;
        this.offsetPx = offsetPx;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListAnchor)) {
            return false;
        }
        ListAnchor listAnchor = (ListAnchor) o;
        if (this.position != listAnchor.position) {
            return false;
        }
        return this.offsetPx == listAnchor.offsetPx;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as position * 31 + offsetPx, so position 2 and offset 5 give 67.
        // Anchors that are equal always get the same hash.
        return Integer.hashCode(this.offsetPx) + (Integer.hashCode(this.position) * 31);
    }

    @Override
    public final String toString() {
        return "ListAnchor(position=" + this.position + ", offsetPx=" + this.offsetPx + ")";
    }
}
