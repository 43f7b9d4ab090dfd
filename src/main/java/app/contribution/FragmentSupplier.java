/*
 * A zero-argument function whose result is chosen by index over fifteen fragment types. Even
 * indices from 0 to 28 cast the stored source to one specific fragment class and return it. Odd
 * indices, and every index outside 0–28, treat the source as another FragmentSupplier, invoke it
 * and cast the result to ViewModelStoreOwner. Nesting an even-index supplier inside an odd-index
 * one therefore yields that fragment as a ViewModelStoreOwner.
 */
package app.contribution;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.cyrorio.cyravia.ui.contribution.ContributionFragment;
import com.cyrorio.cyravia.ui.debug.AdTestFragment;
import com.cyrorio.cyravia.ui.debug.DevTestFragment;
import com.cyrorio.cyravia.ui.document.PrintPreviewFragment;
import com.cyrorio.cyravia.ui.feedback.FeedbackDetailFragment;
import com.cyrorio.cyravia.ui.feedback.FeedbackFragment;
import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment;
import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment;
import com.cyrorio.cyravia.ui.inventory.ArchivedProductsFragment;
import com.cyrorio.cyravia.ui.inventory.GroupManageFragment;
import com.cyrorio.cyravia.ui.inventory.InventoryFragment;
import com.cyrorio.cyravia.ui.inventory.ProductDetailFragment;
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment;
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment;

/**
 * Even indices return the held fragment; odd indices return the owner produced by the held supplier.
 */
public final class FragmentSupplier extends Lambda implements Function0 {
    /**
     * Picks the case; it must agree with the runtime type of source, or the cast in invoke throws
     * ClassCastException.
     */
    public final int index;
    /**
     * Holds a fragment of the matching class for even indices 0–28 and a FragmentSupplier for
     * every other index.
     */
    public final Object source;

    public FragmentSupplier(int index, Object source) {
        super(0);
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return (ContributionFragment) this.source;
            case 1:
                // Delegates one level down; for example, new FragmentSupplier(1, new
                // FragmentSupplier(0, fragment)).invoke() returns that fragment, which then has to
                // implement ViewModelStoreOwner for the cast to pass.
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 2:
                return (AdTestFragment) this.source;
            case 3:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 4:
                return (DevTestFragment) this.source;
            case 5:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 6:
                return (PrintPreviewFragment) this.source;
            case 7:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 8:
                return (FeedbackDetailFragment) this.source;
            case 9:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 10:
                return (FeedbackFragment) this.source;
            case 11:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 12:
                return (FeedbackListFragment) this.source;
            case 13:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 14:
                return (AllShelfLifeFragment) this.source;
            case 15:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 16:
                return (ShelfLifeCalendarFragment) this.source;
            case 17:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 18:
                return (ArchivedProductsFragment) this.source;
            case 19:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 20:
                return (GroupManageFragment) this.source;
            case 21:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 22:
                return (InventoryFragment) this.source;
            case 23:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 24:
                return (ProductDetailFragment) this.source;
            case 25:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 26:
                return (ProductEditFragment) this.source;
            case 27:
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
            case 28:
                // Index 28 is the last direct-fragment case; index 29 and above fall through to
                // the delegating default.
                return (StockLedgerFragment) this.source;
            default:
                // Negative indices also land here and take the delegating path, so they need a
                // FragmentSupplier source.
                return (ViewModelStoreOwner) ((FragmentSupplier) this.source).invoke();
        }
    }
}
