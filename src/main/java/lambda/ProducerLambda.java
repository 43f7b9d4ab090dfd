package lambda;

/** The owner producer of a fragment's viewModels() (see producers.OwnerProducer). */
public final class ProducerLambda extends producers.OwnerProducer {
    public ProducerLambda(int kind, Object source) {
        super(kind, source);
    }
}
