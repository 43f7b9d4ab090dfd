/*
 * Holds two constant int arrays built once in the static initializer. The class is abstract, so it
 * is never instantiated and serves only to hold these fields.
 */
package app.flexlayout;

public abstract class StyleableIds {
    public static final int[] FLEXBOX_LAYOUT_ATTRS;
    public static final int[] FLEXBOX_ITEM_ATTRS;

    static {
        FLEXBOX_LAYOUT_ATTRS = new int[]{ 2130968622, 2130968623, 2130968944, 2130968945, 2130968946, 2130969042, 2130969043, 2130969175, 2130969346, 2130969527, 2130969528, 2130969529 };
        FLEXBOX_ITEM_ATTRS = new int[]{ 2130969191, 2130969242, 2130969243, 2130969244, 2130969253, 2130969254, 2130969255, 2130969256, 2130969258, 2130969262 };
    }
}
