package fragment;

/** AndroidX's result contracts by kind (see F0.O_2) under the name its caller constructs. */
public final class ImageAnalysisUseCase extends F0.O_2 {
    public ImageAnalysisUseCase(int kind) { super(kind); }
}
