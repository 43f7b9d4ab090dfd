/*
 * Handles one scanned barcode for the manual stock-in dialog. It writes the code into the barcode
 * field, closes any open suggestion popup, then launches a ScannedBarcodeTask in the lifecycle
 * scope with every captured handle. ScanActivityResultCallback reaches it through the fragment's
 * manualDialogCallbacks holder. The watcher flag must be set before the text is written, because
 * setText notifies text watchers at once.
 */
package app.scan;

import android.content.Context;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.dialog.DialogManualStockInBinding;
import app.shared.ShelfUnitSelector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * One instance serves many scans, and each invoke reuses the same captured refs.
 */
public final class BarcodeScanCallback extends y5.i implements Function1 {
    public final Ref.BooleanRef suppressWatcher;
    public final DialogManualStockInBinding editBinding;
    /**
     * Holds the current suggestion PopupWindow or null; invoke only dismisses the popup and leaves
     * the ref as it is.
     */
    public final Ref.ObjectRef suggestionPopupRef;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleScope;
    public final SymbolSearch archiveHandle;
    public final Ref.BooleanRef barcodeRef;
    public final Ref.ObjectRef resultRef;
    public final SymbolLookup selectorHandle;
    public final kotlin.jvm.functions.Function0 fillCallback;
    public final Context context;
    public final float density;
    public final ShelfUnitSelector shelfLifeHandle;

    public BarcodeScanCallback(Ref.BooleanRef suppressWatcher, DialogManualStockInBinding editBinding, Ref.ObjectRef suggestionPopupRef, androidx.lifecycle.LifecycleCoroutineScope lifecycleScope, SymbolSearch archiveHandle, Ref.BooleanRef barcodeRef, Ref.ObjectRef resultRef, SymbolLookup selectorHandle, kotlin.jvm.functions.Function0 fillCallback, Context context, float density, ShelfUnitSelector shelfLifeHandle) {
        super(1, y5.j.class, "handleScannedBarcode", "showManualStockInDialog$handleScannedBarcode(Lkotlin/jvm/internal/Ref$BooleanRef;Lcom/cyrorio/cyravia/databinding/DialogManualStockInBinding;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlinx/coroutines/CoroutineScope;Lkotlin/jvm/functions/Function2;Lkotlin/jvm/internal/Ref$BooleanRef;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/functions/Function2;Lkotlin/jvm/functions/Function0;Landroid/content/Context;FLcom/cyrorio/cyravia/ui/common/ShelfLifeUnitSelector$Handle;Ljava/lang/String;)V", 0);
        this.suppressWatcher = suppressWatcher;
        this.editBinding = editBinding;
        this.suggestionPopupRef = suggestionPopupRef;
        this.lifecycleScope = lifecycleScope;
        this.archiveHandle = archiveHandle;
        this.barcodeRef = barcodeRef;
        this.resultRef = resultRef;
        this.selectorHandle = selectorHandle;
        this.fillCallback = fillCallback;
        this.context = context;
        this.density = density;
        this.shelfLifeHandle = shelfLifeHandle;
    }

    @Override
    public final Object invoke(Object object) {
        String barcode = (String) object;
        Intrinsics.checkNotNullParameter(barcode, "p0");
        // Keeps the text watcher from searching the text set below
        this.suppressWatcher.element = true;
        DialogManualStockInBinding binding = this.editBinding;
        EditText barcodeInput = (EditText) binding.etManualBarcode;
        barcodeInput.setText(barcode);
        // Moves the cursor to the end, so a 13-character code gets selection 13.
        barcodeInput.setSelection(barcode.length());
        PopupWindow popupWindow = (PopupWindow) this.suggestionPopupRef.element;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // The task receives the shared Ref holders, not their current values, so it sees later
        // changes made through them.
        ScannedBarcodeTask task = new ScannedBarcodeTask(this.archiveHandle, barcode, this.barcodeRef, binding, this.resultRef,
                this.selectorHandle, this.fillCallback, this.context, this.density, this.shelfLifeHandle, null);
        // The returned job is not kept, so unlike the search in SearchTextWatcher, a later scan
        // does not cancel an earlier scan's task.
        H5.A_2.n(this.lifecycleScope, null, task, 3);
        return Unit.INSTANCE;
    }
}
