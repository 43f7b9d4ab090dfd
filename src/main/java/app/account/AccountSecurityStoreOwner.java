/*
 * Zero-argument function that yields a view-model factory. It forces a lazily held store owner and
 * uses that owner's default factory when one is offered; otherwise it returns fragment.b(). The
 * three kind branches contain identical code, so kind never changes the result. The lazy value is
 * read on every call, and the first read is when the lazy computes it.
 */
package app.account;

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment;

public final class AccountSecurityStoreOwner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AccountSecurityFragment fragment;
    /**
     * The value inside the lazy must be a ViewModelStoreOwner, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object storeOwner;

    /**
     * lazyHolder is kept as Object and cast back to kotlin.Lazy on every invoke. Any other type fails
     * only when invoke runs.
     */
    public AccountSecurityStoreOwner(AccountSecurityFragment accountSecurityFragment, kotlin.Lazy lazyHolder, int i) {
        super(0);
        this.kind = i;
        this.fragment = accountSecurityFragment;
        this.storeOwner = lazyHolder;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModelProvider.Factory store;
        int i = this.kind;
        AccountSecurityFragment fragment = this.fragment;
        // kind is read but not used to vary behaviour; any int, for example 5, takes the same path
        // as 0.
        switch (i) {
            case 0:
                {
                    androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.storeOwner).getValue();
                    // An owner that does not implement HasDefaultViewModelProviderFactory becomes
                    // null here, which sends control to the fallback.
                    androidx.lifecycle.HasDefaultViewModelProviderFactory ownerImpl = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
                    // The fallback fragment.b() is taken in two cases: the owner lacks the
                    // interface, or getDefaultViewModelProviderFactory returns null. For example,
                    // a plain ViewModelStoreOwner always ends in fragment.b().
                    return (ownerImpl == null || (store = ownerImpl.getDefaultViewModelProviderFactory()) == null) ? fragment.b() : store;
                }
            case 1:
                {
                    androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.storeOwner).getValue();
                    androidx.lifecycle.HasDefaultViewModelProviderFactory ownerImpl = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
                    return (ownerImpl == null || (store = ownerImpl.getDefaultViewModelProviderFactory()) == null) ? fragment.b() : store;
                }
            default:
                {
                    androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.storeOwner).getValue();
                    androidx.lifecycle.HasDefaultViewModelProviderFactory ownerImpl = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
                    return (ownerImpl == null || (store = ownerImpl.getDefaultViewModelProviderFactory()) == null) ? fragment.b() : store;
                }
        }
    }
}
