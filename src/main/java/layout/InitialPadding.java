package layout;

/** Material's ViewUtils.RelativePadding: a view's padding as first laid out, start/end relative to its direction. */
public final class InitialPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public InitialPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
