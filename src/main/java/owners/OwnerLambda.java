package owners;

/** The owner producer of a fragment's viewModels() (see producers.OwnerProducer). */
public final class OwnerLambda extends producers.OwnerProducer {
    public OwnerLambda(int kind, Object source) {
        super(kind, source);
    }
}
