package app.account;

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment;

/**
 * The three kind branches run identical code, so kind never changes the returned value.
 */
public final class AccountSecurityStoreOwner extends y5.l_2 implements x5.a_2 {
    public final int kind;
    public final AccountSecurityFragment fragment;
    public final Object storeOwner;

    /**
     * lazyHolder is kept as Object and cast back to k5.c_2 on every invoke. Any other type fails
     * only when invoke runs.
     */
    public AccountSecurityStoreOwner(AccountSecurityFragment accountSecurityFragment, k5.c_2 lazyHolder, int i) {
        super(0);
        this.kind = i;
        this.fragment = accountSecurityFragment;
        this.storeOwner = lazyHolder;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.g0_2 store;
        int i = this.kind;
        AccountSecurityFragment fragment = this.fragment;
        switch (i) {
            case 0:
                {
                    // The holder's value is read on each call. If it is not an
                    // androidx.lifecycle.j, or b() returns null, the fragment's own b() is used
                    // instead.
                    androidx.lifecycle.j0_2 owner = (androidx.lifecycle.j0_2) ((k5.c_2) this.storeOwner).getValue();
                    androidx.lifecycle.j ownerImpl = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                    return (ownerImpl == null || (store = ownerImpl.b()) == null) ? fragment.b() : store;
                }
            case 1:
                {
                    androidx.lifecycle.j0_2 owner = (androidx.lifecycle.j0_2) ((k5.c_2) this.storeOwner).getValue();
                    androidx.lifecycle.j ownerImpl = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                    return (ownerImpl == null || (store = ownerImpl.b()) == null) ? fragment.b() : store;
                }
            default:
                {
                    androidx.lifecycle.j0_2 owner = (androidx.lifecycle.j0_2) ((k5.c_2) this.storeOwner).getValue();
                    androidx.lifecycle.j ownerImpl = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                    return (ownerImpl == null || (store = ownerImpl.b()) == null) ? fragment.b() : store;
                }
        }
    }
}
