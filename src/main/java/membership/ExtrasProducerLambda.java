/*
 * Supplies the creation extras for viewModels() once the lazy owner is produced. Reading
 * owner.getValue() forces that owner if it is not made yet.
 */
package membership;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The extras producer of viewModels(): the lazily produced owner's default creation extras, or CreationExtras.Empty. */
public final class ExtrasProducerLambda extends Lambda implements Function0 {
    public final Lazy owner;
    public final int kind;

    public ExtrasProducerLambda(Lazy owner, int kind) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        // An owner without a default factory gets CreationExtras.Empty; an owner that is not a
        // ViewModelStoreOwner makes the cast throw.
        return storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
