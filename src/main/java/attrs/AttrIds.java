/*
 * Holds one static int array, shelfLife, with twelve fixed ids kept in the order written.
 */
package attrs;

public abstract class AttrIds {
    public static final int[] shelfLife = {
            16842948,
            16842987,
            16842993,
            2130969034,
            2130969035,
            2130969036,
            2130969037,
            2130969038,
            2130969190,
            2130969490,
            2130969551,
            2130969561
    };
}
