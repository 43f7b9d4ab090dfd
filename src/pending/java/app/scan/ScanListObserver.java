/*
 * Flow collector for a scan fragment and its product adapter, where the constructor used picks the
 * mode. The (adapter, fragment) form submits each emitted product list and toggles the empty-state
 * view. The (fragment, adapter) form takes an emitted barcode, plays scan feedback, stores it as
 * the adapter's highlight and scrolls the product list to the first matching row.
 */
package app.scan;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentScanBinding;
import binding2.StateEmptyBinding;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import app.shared.ScanFeedback;
import app.inventory.ProductItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Iterator;
import java.util.List;

public final class ScanListObserver implements FlowCollector {

    public final int kind;
    public final ScanProductAdapter viewModel;
    public final ScanFragment fragment;

    public ScanListObserver(ScanFragment scanFragment, ScanProductAdapter scanProductAdapter) {
        // Kind 1 has no case in the switch, so it drops through to the barcode handling below.
        this.kind = 1;
        this.fragment = scanFragment;
        this.viewModel = scanProductAdapter;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                List list = (List) object;
                // The empty layout shows only in manual-only mode with an empty list; otherwise it
                // stays hidden. A null binding fails checkNotNull.
                this.viewModel.submitList(list);
                ScanFragment scanFragment = this.fragment;
                FragmentScanBinding mainBinding = scanFragment.binding;
                Intrinsics.checkNotNull(mainBinding);
                ((StateEmptyBinding) mainBinding.layoutEmpty).getRoot().setVisibility(scanFragment.getScanViewModel().manualOnly && list.isEmpty() ? 0 : 8);
                return Unit.INSTANCE;
            }
        }
        // Barcode path: the emitted value must be a String.
        String string = (String) object;
        ScanFragment scanFragment = this.fragment;
        // scanFeedback is late-set; if unassigned, an uninitialized-property error is raised
        // before the highlight changes.
        ScanFeedback scanFeedback = scanFragment.scanFeedback;
        if (scanFeedback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanFeedback");
            throw null;
        }
        scanFeedback.play();
        // The highlight is stored before the search, so it is set even when no row matches.
        this.viewModel.highlightedBarcode = string;
        List list = this.viewModel.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
        Iterator iterator = list.iterator();
        // Linear search for the first item whose product barcode equals the string; n ends as that
        // index, or -1 if none. For barcodes A, B, B and string B, n is 1.
        int n = 0;
        while (true) {
            if (!iterator.hasNext()) {
                n = -1;
                break;
            }
            if (Intrinsics.areEqual(((ProductItem) iterator.next()).product.barcode, string)) break;
            ++n;
        }
        // When the barcode is not listed there is no scroll.
        if (n >= 0) {
            FragmentScanBinding mainBinding = scanFragment.binding;
            Intrinsics.checkNotNull(mainBinding);
            ((RecyclerView) mainBinding.rvProducts).scrollToPosition(n);
        }
        return Unit.INSTANCE;
    }

    public ScanListObserver(ScanProductAdapter scanProductAdapter, ScanFragment scanFragment) {
        // This constructor sets kind 0, the list-submission path.
        this.kind = 0;
        this.viewModel = scanProductAdapter;
        this.fragment = scanFragment;
    }
}
