/*
 * Zero-argument function that returns the fragment it was built with. kind selects a switch
 * branch, but each branch returns that same fragment.
 */
package app.account;

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment;

public final class AccountSecurityFragmentSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AccountSecurityFragment fragment;

    public AccountSecurityFragmentSupplier(AccountSecurityFragment accountSecurityFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = accountSecurityFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AccountSecurityFragment fragment = this.fragment;
        // Any kind value behaves the same, including values other than 0 and 1 such as 7, which
        // fall to default and still yield the fragment.
        switch (i) {
            case 0:
                return fragment;
            case 1:
                return fragment;
            default:
                return fragment;
        }
    }
}
