package scan;

/** ZXing's NotFoundException (final there) under its shrunk name: no barcode was found. One shared instance. */
public final class NotFoundException extends Exception {
    private static final NotFoundException INSTANCE = new NotFoundException();

    private NotFoundException() {
        super(null, null, false, false);
    }

    public static NotFoundException getInstance() {
        return INSTANCE;
    }
}
