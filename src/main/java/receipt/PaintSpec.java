/*
 * Keeps the five text sizes as given, while verticalScale and indexed are fixed by the constructor
 * rather than passed in.
 */
package receipt;

/**
 * 单据排版的字号规格（以 1080 像素纸宽为基准）。最后一个参数按位标出取默认值的参数：
 * 第 5 位为 verticalScale（默认 24），第 6 位为 indexed（默认不编号）。
 */
public final class PaintSpec {
    public final float titleSize;
    public final float textSize;
    public final float boldSize;
    public final float smallSize;
    public final float lightSize;
    public final float verticalScale;
    public final boolean indexed;

    public PaintSpec(float titleSize, float textSize, float boldSize, float smallSize, float lightSize, int defaults) {
        this.titleSize = titleSize;
        this.textSize = textSize;
        this.boldSize = boldSize;
        this.smallSize = smallSize;
        this.lightSize = lightSize;
        this.verticalScale = 24.0F;
        // Only bit 64 of defaults is read: set gives false and clear gives true, so defaults 96
        // yields false and 32 yields true.
        this.indexed = (defaults & 64) == 0;
    }
}
