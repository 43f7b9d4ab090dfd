package detector;

/** ZXing's QR AlignmentPattern under its shrunk name: a centre and the module size estimated there. */
public final class AlignmentMatch extends ResultPoint {
    public final float estimatedModuleSize;

    public AlignmentMatch(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    /** True when this pattern lies within one module of (i, j) and has about the same module size. */
    public boolean aboutEquals(float moduleSize, float i, float j) {
        if (Math.abs(i - y) <= moduleSize && Math.abs(j - x) <= moduleSize) {
            float diff = Math.abs(moduleSize - estimatedModuleSize);
            return diff <= 1.0f || diff <= estimatedModuleSize;
        }
        return false;
    }

    public AlignmentMatch combineEstimate(float i, float j, float newModuleSize) {
        return new AlignmentMatch((x + j) / 2.0f, (y + i) / 2.0f, (estimatedModuleSize + newModuleSize) / 2.0f);
    }
}
