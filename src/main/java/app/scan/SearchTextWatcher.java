/*
 * Drives the suggestion search for the manual barcode field. After each edit, unless a one-shot
 * flag skips it, the trimmed text either starts a new SuggestionPopupTask or closes the popup. A
 * search starts only when the text has at least two characters, and its job is kept so the next
 * edit can cancel it. Only afterTextChanged acts; the other two callbacks are empty.
 */
package app.scan;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.PopupWindow;

import app.dialog.DialogManualStockInBinding;
import app.inventory.ui.ProductListAdapter;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final Ref.BooleanRef suppressNext;
    public final Ref.ObjectRef searchJob;
    public final Ref.ObjectRef popupRef;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleScope;
    public final Ref.BooleanRef searchDelayCall;
    public final ScanCodeQueryRunner searchScope;
    public final DialogManualStockInBinding searchRepository;
    public final ProductListAdapter searchCache;
    public final Ref.ObjectRef resultPopupRef;
    public final Context context;

    public SearchTextWatcher(Ref.BooleanRef booleanHolder, Ref.ObjectRef cancelRef, Ref.ObjectRef cancelRef2, androidx.lifecycle.LifecycleCoroutineScope coroutineScope, Ref.BooleanRef booleanHolder2, ScanCodeQueryRunner scanCodeQueryRunner, DialogManualStockInBinding binding, ProductListAdapter productListAdapter, Ref.ObjectRef cancelRef3, Context context) {
        this.suppressNext = booleanHolder;
        this.searchJob = cancelRef;
        this.popupRef = cancelRef2;
        this.lifecycleScope = coroutineScope;
        // Handed through to each SuggestionPopupTask; this class does not read it.
        this.searchDelayCall = booleanHolder2;
        this.searchScope = scanCodeQueryRunner;
        this.searchRepository = binding;
        this.searchCache = productListAdapter;
        this.resultPopupRef = cancelRef3;
        this.context = context;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Ref.BooleanRef suppressNext = this.suppressNext;
        // A programmatic setText flags the next change so it is not searched
        if (suppressNext.element) {
            // The flag is reset at once so only one change is skipped; that change neither cancels
            // the running search nor touches the popup.
            suppressNext.element = false;
            return;
        }
        String text = editable != null ? editable.toString() : null;
        // Null text counts as empty; "  a " trims to "a", length 1, which closes the popup instead
        // of searching.
        String trimText = StringsKt.trim((CharSequence) (text == null ? "" : text)).toString();
        kotlinx.coroutines.Job coroutineJob = (kotlinx.coroutines.Job) this.searchJob.element;
        if (coroutineJob != null) {
            // Cancelling first leaves at most one search running, for the most recently searched
            // text.
            coroutineJob.cancel(null);
        }
        int textLength = trimText.length();
        Ref.ObjectRef cancelRef = this.popupRef;
        // Two characters is the minimum, so "ab" starts a search.
        if (textLength >= 2) {
            this.searchJob.element = H5.A_2.n(this.lifecycleScope, null, new SuggestionPopupTask(this.searchDelayCall, this.searchScope, trimText, this.searchRepository, cancelRef, this.searchCache, this.resultPopupRef, this.context, null), 3);
            return;
        }
        // The popup is dismissed, but the ref still holds it.
        PopupWindow popupWindow = (PopupWindow) cancelRef.element;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
