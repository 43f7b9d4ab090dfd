package lambdas;

import androidx.fragment.app.Fragment;
import kotlin.Lazy;

/** The factory producer of a fragment's viewModels() (see factories.FactoryProducer). */
public final class FactoryProducer extends factories.FactoryProducer {
    public FactoryProducer(Fragment fragment, Lazy owner, int kind) {
        super(fragment, kind, owner);
    }

    public FactoryProducer(Fragment fragment, int kind, Lazy owner) {
        super(fragment, kind, owner);
    }
}
