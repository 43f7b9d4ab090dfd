package matrix;

/** ZXing's BitMatrix (final there) under its shrunk name, with width and height as fields. */
public class BitMatrix {
    public final com.google.zxing.common.BitMatrix matrix;
    public final int width;
    public final int height;

    public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.matrix = matrix;
        this.width = matrix.getWidth();
        this.height = matrix.getHeight();
    }

    /** True when the module at (x, y) is black. */
    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }
}
