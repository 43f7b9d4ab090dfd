package lambdas;

/** The owner producer of a fragment's viewModels() (see producers.OwnerProducer). */
public final class OwnerProducer extends producers.OwnerProducer {
    public OwnerProducer(int kind, Object source) {
        super(kind, source);
    }
}
