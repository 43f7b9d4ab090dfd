package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The factory producer of a fragment's viewModels(): the lazily produced owner's default factory, or the fragment's
 * when the owner has none.
 */
public class FactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;
    public final Lazy owner;

    public FactoryProducer(Fragment fragment, int kind, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
        this.owner = owner;
    }

    public FactoryProducer(Fragment fragment, Lazy owner, int kind) {
        this(fragment, kind, owner);
    }

    @Override
    public final Object invoke() {
        Object storeOwner = owner.getValue();
        return storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory() : fragment.getDefaultViewModelProviderFactory();
    }
}
