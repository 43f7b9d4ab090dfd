package app.owner;

import androidx.fragment.app.Fragment;
import kotlin.Lazy;

/** The factory producer of a fragment's viewModels() (see factories.FactoryProducer). */
public final class DefaultFactoryProducer extends factories.FactoryProducer {
    public DefaultFactoryProducer(Fragment fragment, Lazy owner, int kind) {
        super(fragment, kind, owner);
    }
}
