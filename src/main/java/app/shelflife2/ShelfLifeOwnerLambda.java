/*
 * Returns either the default creation extras or the view-model store of an owner held behind a
 * Kotlin Lazy, as one value per call. The action code chosen at construction decides which of the
 * two values every call returns. The extras branches accept any ViewModelStoreOwner and fall back
 * to an empty extras object. The store branches need the owner to be present.
 */
package app.shelflife2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import internal.Lambda;
import kotlin.Lazy;
import viewmodel.ViewModelExtras;

/**
 * Zero-argument provider of one part of a view-model owner. The owner is fetched from the
 * Lazy on every call and is not read before the first invoke.
 */
public final class ShelfLifeOwnerLambda extends Lambda implements Function0 {
    /**
     * Codes 0 to 28 follow the parity rule. The default branch catches 29 and every value outside
     * 0 to 28, including negatives, and returns the store. So an even code such as 30 yields the
     * store, not extras.
     */
    public final int action;
    /**
     * Held as Object and cast to Lazy in every branch. The Lazy's value must be a
     * ViewModelStoreOwner, or each branch throws ClassCastException.
     */
    public final Object viewModelLazy;

    /**
     * super(0) declares an arity of zero, matching Function0.
     */
    public ShelfLifeOwnerLambda(Lazy lazyHolder, int action) {
        super(0);
        this.action = action;
        this.viewModelLazy = lazyHolder;
    }

    // Even actions supply the owner's creation extras, odd actions its view model store.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                {
                    // Reading the Lazy here may initialise the owner on this first call.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    // instanceof is false for null, so a null owner also takes the EMPTY fallback
                    // here instead of throwing.
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    // Owners that offer no default factory get ViewModelExtras.EMPTY rather than
                    // null.
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 1:
                // The owner is dereferenced directly, so a null Lazy value throws
                // NullPointerException here, unlike in the extras branches.
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            // Codes 2 to 28 in steps of two repeat the case 0 lookup line for line. A change to
            // how extras are chosen has to be made in all fifteen copies.
            case 2:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    // For example, code 2 with an owner that is a ViewModelStoreOwner but not a
                    // HasDefaultViewModelProviderFactory returns ViewModelExtras.EMPTY.
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            // Odd codes 3 to 27 repeat the case 1 store lookup. With the default branch, that
            // makes fifteen branches returning the store for codes 1 to 29.
            case 3:
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 4:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    // For example, code 4 with an owner that does offer a default factory returns
                    // that owner's own creation extras.
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 5:
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 6:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 7:
                // Code 7 behaves exactly like code 1: it returns the owner's store, or throws if
                // the owner is null.
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 8:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 9:
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 10:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 11:
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 12:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 13:
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 14:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 15:
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 16:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 17:
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 18:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 19:
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 20:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 21:
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 22:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 23:
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 24:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 25:
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 26:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            case 27:
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 28:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                }
            default:
                // Because this branch also takes any unlisted code, a wrong code returns a store
                // rather than failing.
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
        }
    }
}
