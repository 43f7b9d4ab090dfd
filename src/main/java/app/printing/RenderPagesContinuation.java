package app.printing;

/**
 * Resumes ImageSaver.saveImage: it keeps the result and calls back into it with itself as the
 * continuation.
 */
public final class RenderPagesContinuation extends q5.c_2 {

    public Object result;
    public final ImageSaver owner;

    public int label;

    public RenderPagesContinuation(ImageSaver imageSaver, q5.c_2 continuation) {
        super(continuation);
        this.owner = imageSaver;
    }

    @Override
    public final Object l(Object o) {
        this.result = o;
        // Flags the call as a resumption of the suspended function.
        this.label |= 0x80000000;
        return this.owner.saveImage(null, null, this);
    }
}
