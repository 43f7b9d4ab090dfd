/*
 * Receives values for StocktakeCountFragment through b, with kind choosing how each one is
 * handled: 0 hands a row list to the count adapter, 1 reacts to a scanned barcode, and any other
 * kind reacts to a Boolean done flag. Every branch returns Unit and reads the fragment's fields at
 * call time.
 */
package app.stocktake;

import android.media.ToneGenerator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment;

import java.util.Iterator;
import java.util.List;

import app.context.ToneHolder;
import app.hilt.util.UiUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StocktakeUpdateHandler implements K5.h_2 {
    public final int kind;
    public final StocktakeCountFragment fragment;

    public StocktakeUpdateHandler(StocktakeCountFragment stocktakeCountFragment, int i) {
        this.kind = i;
        this.fragment = stocktakeCountFragment;
    }

    @Override // K5.h_2
    public final Object b(Object obj, kotlin.coroutines.Continuation d_) {
        kotlin.Unit unit = Unit.INSTANCE;
        StocktakeCountFragment fragment2 = this.fragment;
        StocktakeCountFragment fragment = fragment2;
        switch (kind) {
            case 0:
                List list = (List) obj;
                // The list goes to the adapter's r without being copied or checked.
                fragment2.countAdapter.r(list);
                return unit;
            case 1:
                String str = (String) obj;
                ToneHolder toneHolder = fragment.toneHolder;
                CountAdapter countAdapter = fragment.countAdapter;
                // Plays tone 24 for 300 ms only when both the holder and its generator exist; if
                // either is missing the sound is skipped.
                if (toneHolder != null) {
                    ToneGenerator toneGenerator = (ToneGenerator) toneHolder.toneGenerator;
                    if (toneGenerator != null) {
                        toneGenerator.startTone(24, 300);
                    }
                }
                countAdapter.getClass();
                Intrinsics.checkNotNullParameter(str, "barcode");
                // The barcode is stored as the highlight before the search, so it is set even when
                // no row matches.
                countAdapter.highlightedBarcode = str;
                List currentList = countAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                Iterator it = currentList.iterator();
                // Finds the first row with an equal barcode; e.g. rows A, B, C and barcode B give
                // 1, and no match gives -1.
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((StocktakeCountRow) it.next()).barcode, str)) {
                        break;
                    }
                    i++;
                }
                // Scrolls only when a row matched; the binding must be non-null here, or
                // checkNotNull throws.
                if (i >= 0) {
                    FragmentFeedbackBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((RecyclerView) binding.rvItems).scrollToPosition(i);
                }
                return unit;
            default:
                // true hides the done button (GONE) and moves on to the result screen; false shows
                // the button again.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FragmentFeedbackBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((ImageView) binding2.btnDone).setVisibility(booleanValue ? 8 : 0);
                if (booleanValue) {
                    // Starts the result activity for the view model's sessionId, then calls finish
                    // on what P returns.
                    fragment.startActivity(UiUtils.stocktakeResultIntent(fragment.requireContext(), fragment.getViewModel().sessionId));
                    fragment.P().finish();
                }
                return unit;
        }
    }
}
