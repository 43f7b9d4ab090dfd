package detector;

/** ZXing's ResultPoint under its shrunk name, with x and y as fields. */
public class ResultPoint extends com.google.zxing.ResultPoint {
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
