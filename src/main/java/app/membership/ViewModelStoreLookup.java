/*
 * Resolves the owner from the stored Lazy on every invoke and then branches on kind. The
 * ViewModelStore comes straight from the owner. CreationExtras come from the owner's default
 * factory when it has one, and CreationExtras.Empty is returned otherwise.
 */
package app.membership;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 按 kind 返回 ViewModel 的 CreationExtras（0 与其他）或 ViewModelStore（1）。 */
public final class ViewModelStoreLookup extends Lambda implements Function0 {
    public final int kind;
    public final Object storeOwnerProvider;

    /**
     * super(0) declares a zero-argument lambda. The Lazy is stored untyped and cast back on each
     * invoke, so it must yield a ViewModelStoreOwner.
     */
    public ViewModelStoreLookup(Lazy lazyHolder, int kind) {
        super(0);
        this.kind = kind;
        this.storeOwnerProvider = lazyHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeOwnerProvider).getValue();
                // Example: a plain ViewModelStoreOwner that does not implement the factory
                // interface gets CreationExtras.Empty rather than null.
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 1: {
                return ((ViewModelStoreOwner) ((Lazy) this.storeOwnerProvider).getValue()).getViewModelStore();
            }
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeOwnerProvider).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
