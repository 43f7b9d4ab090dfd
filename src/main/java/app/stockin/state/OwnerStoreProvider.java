/*
 * A zero-argument function whose result depends on caseIndex. In every case but 11 it resolves a
 * ViewModelProvider Factory. It forces ownerLazy and returns the Factory from that value's b()
 * when the value is an androidx.lifecycle.j and b() is non-null; otherwise it asks the fragment in
 * owner for its default factory. Case 11 instead removes a listener from a tracker under a lock
 * and returns Unit.INSTANCE. Each branch casts owner to its own fragment type, so callers must
 * pair each index with the matching owner.
 */
package app.stockin.state;

import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStoreOwner;

import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment;
import com.cyrorio.cyravia.ui.commerce.BenefitCompareFragment;
import com.cyrorio.cyravia.ui.commerce.MembershipFragment;
import com.cyrorio.cyravia.ui.stockin.StockInFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutResultFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment;
import com.cyrorio.cyravia.ui.stocksummary.StockSummaryFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment;
import com.cyrorio.cyravia.ui.team.TeamManageFragment;
import com.cyrorio.cyravia.ui.valuation.InventoryValuationFragment;
import kotlin.Unit;

/**
 * caseIndex picks which fragment type owner is cast to, so owner must match its case or the cast
 * fails. In every case but 11, ownerLazy is a kotlin.Lazy that yields the store owner.
 */
public final class OwnerStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * 0 to 13 pick explicit branches; any other value, 14 included, falls to the
     * MembershipFragment default.
     */
    public final int caseIndex;
    /**
     * A fragment in the factory cases, an o1.d_2 in case 11.
     */
    public final Object owner;
    /**
     * Cast to o1.b_2 in case 11 and used as the listener to remove.
     */
    public final Object ownerLazy;

    /**
     * Argument order differs from field order: owner comes first, then caseIndex, then ownerLazy.
     * super(0) sets the arity that Function0 expects.
     */
    public OwnerStoreProvider(Object obj, int i, Object obj2) {
        super(0);
        this.caseIndex = i;
        this.owner = obj;
        this.ownerLazy = obj2;
    }

    // Uses the owner's own factory when it has one, otherwise the fragment's default
    @Override
    public final Object invoke() {
        // The three fields are read once into locals, and each branch returns directly, so no case
        // falls through into the next.
        int i = this.caseIndex;
        Object obj = this.owner;
        Object obj2 = this.ownerLazy;
        switch (i) {
            // A value that is not an androidx.lifecycle.j, or one whose b() returns null, falls
            // through to StockInFragment's default factory. owner is cast only on that path, so a
            // mismatched owner goes unnoticed while b() supplies a factory.
            case 0:
                // getValue forces the lazy on the first invoke; ownerLazy must be a kotlin.Lazy
                // here or the cast throws.
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                // instanceof turns null and any other kind of store owner into null, so the check
                // below skips them.
                androidx.lifecycle.j storeOwner = value instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value : null;
                if (storeOwner != null) {
                    Factory factory = storeOwner.b();
                    if (factory != null) {
                        return factory;
                    }
                }
                // Reached when no factory came from the lazy value; a ClassCastException here
                // means owner was not a StockInFragment.
                return ((StockInFragment) obj).getDefaultViewModelProviderFactory();
            // Same lookup as case 0, falling back to StockOutRecordsFragment.
            case 1:
                ViewModelStoreOwner value2 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner2 = value2 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value2 : null;
                if (storeOwner2 != null) {
                    Factory factory2 = storeOwner2.b();
                    if (factory2 != null) {
                        return factory2;
                    }
                }
                return ((StockOutRecordsFragment) obj).getDefaultViewModelProviderFactory();
            // Same lookup; fallback casts owner to StockOutResultFragment.
            case 2:
                ViewModelStoreOwner value3 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner3 = value3 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value3 : null;
                if (storeOwner3 != null) {
                    Factory factory3 = storeOwner3.b();
                    if (factory3 != null) {
                        return factory3;
                    }
                }
                return ((StockOutResultFragment) obj).getDefaultViewModelProviderFactory();
            // Same lookup; fallback casts owner to StockOutScanFragment.
            case 3:
                ViewModelStoreOwner value4 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner4 = value4 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value4 : null;
                if (storeOwner4 != null) {
                    Factory factory4 = storeOwner4.b();
                    if (factory4 != null) {
                        return factory4;
                    }
                }
                return ((StockOutScanFragment) obj).getDefaultViewModelProviderFactory();
            // Same lookup; fallback casts owner to StockSummaryFragment.
            case 4:
                ViewModelStoreOwner value5 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner5 = value5 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value5 : null;
                if (storeOwner5 != null) {
                    Factory factory5 = storeOwner5.b();
                    if (factory5 != null) {
                        return factory5;
                    }
                }
                return ((StockSummaryFragment) obj).getDefaultViewModelProviderFactory();
            // Same lookup; fallback casts owner to StocktakeCountFragment.
            case 5:
                ViewModelStoreOwner value6 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner6 = value6 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value6 : null;
                if (storeOwner6 != null) {
                    Factory factory6 = storeOwner6.b();
                    if (factory6 != null) {
                        return factory6;
                    }
                }
                return ((StocktakeCountFragment) obj).getDefaultViewModelProviderFactory();
            // Same lookup; fallback casts owner to StocktakeDetailFragment.
            case 6:
                ViewModelStoreOwner value7 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner7 = value7 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value7 : null;
                if (storeOwner7 != null) {
                    Factory factory7 = storeOwner7.b();
                    if (factory7 != null) {
                        return factory7;
                    }
                }
                return ((StocktakeDetailFragment) obj).getDefaultViewModelProviderFactory();
            // Same lookup; fallback casts owner to StocktakeHistoryFragment.
            case 7:
                ViewModelStoreOwner value8 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner8 = value8 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value8 : null;
                if (storeOwner8 != null) {
                    Factory factory8 = storeOwner8.b();
                    if (factory8 != null) {
                        return factory8;
                    }
                }
                return ((StocktakeHistoryFragment) obj).getDefaultViewModelProviderFactory();
            // Same lookup; fallback casts owner to StocktakeResultFragment.
            case 8:
                ViewModelStoreOwner value9 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner9 = value9 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value9 : null;
                if (storeOwner9 != null) {
                    Factory factory9 = storeOwner9.b();
                    if (factory9 != null) {
                        return factory9;
                    }
                }
                return ((StocktakeResultFragment) obj).getDefaultViewModelProviderFactory();
            // Same lookup; fallback casts owner to TeamManageFragment.
            case 9:
                ViewModelStoreOwner value10 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner10 = value10 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value10 : null;
                if (storeOwner10 != null) {
                    Factory factory10 = storeOwner10.b();
                    if (factory10 != null) {
                        return factory10;
                    }
                }
                return ((TeamManageFragment) obj).getDefaultViewModelProviderFactory();
            // Same lookup; fallback casts owner to InventoryValuationFragment.
            case 10:
                ViewModelStoreOwner value11 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner11 = value11 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value11 : null;
                if (storeOwner11 != null) {
                    Factory factory11 = storeOwner11.b();
                    if (factory11 != null) {
                        return factory11;
                    }
                }
                return ((InventoryValuationFragment) obj).getDefaultViewModelProviderFactory();
            // The only case that returns Unit.INSTANCE rather than a Factory, so a caller
            // expecting a factory must not use index 11.
            case 11:
                p1.e tracker = ((o1.d_2) obj).a;
                o1.b_2 listener = (o1.b_2) obj2;
                // getClass() has no effect beyond throwing NullPointerException when a is null,
                // before the lock is taken.
                tracker.getClass();
                // Stops the tracker once its last listener is gone
                synchronized (tracker.c) {
                    // The && short-circuits, so tracker.d() runs only when this call actually
                    // removed listener and left d empty. A listener not in d, or one whose removal
                    // leaves others behind, changes nothing else.
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d();
                    }
                }
                // Returned after the lock is released, whether or not anything was removed.
                return Unit.INSTANCE;
            // Index 12 follows the tracker case; fallback casts owner to AllRecordsFragment.
            case 12:
                ViewModelStoreOwner value12 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner12 = value12 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value12 : null;
                if (storeOwner12 != null) {
                    Factory factory12 = storeOwner12.b();
                    if (factory12 != null) {
                        return factory12;
                    }
                }
                return ((AllRecordsFragment) obj).getDefaultViewModelProviderFactory();
            // Same lookup; fallback casts owner to BenefitCompareFragment.
            case 13:
                ViewModelStoreOwner value13 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner13 = value13 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value13 : null;
                if (storeOwner13 != null) {
                    Factory factory13 = storeOwner13.b();
                    if (factory13 != null) {
                        return factory13;
                    }
                }
                return ((BenefitCompareFragment) obj).getDefaultViewModelProviderFactory();
            // Reached for 14 and every index outside 0 to 13, including negatives; fallback casts
            // owner to MembershipFragment.
            default:
                ViewModelStoreOwner value14 = (ViewModelStoreOwner) ((kotlin.Lazy) obj2).getValue();
                androidx.lifecycle.j storeOwner14 = value14 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) value14 : null;
                if (storeOwner14 != null) {
                    Factory factory14 = storeOwner14.b();
                    if (factory14 != null) {
                        return factory14;
                    }
                }
                return ((MembershipFragment) obj).getDefaultViewModelProviderFactory();
        }
    }
}
