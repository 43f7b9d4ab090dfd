/*
 * Serves two unrelated click actions chosen by the constructor used. Mode 0 launches a
 * ManualCodeFillTask in a lifecycle coroutine scope. Mode 1 reads the manual stock-in dialog
 * fields, requires a non-blank barcode, builds ProductFields, dismisses the dialog, and passes the
 * barcode and fields to a FragmentActionInvoker. Several fields are typed Object or Serializable
 * and hold different kinds per mode; onClick casts them back, so mode and contents must match the
 * constructor that set them.
 */
package app.scan;

import com.cyrorio.cyravia.R;

public final class ManualAddClickListener implements android.view.View.OnClickListener {

    public final int mode;
    /**
     * Mode 0: a LifecycleCoroutineScope. Mode 1: a ShelfUnitSelector.
     */
    public final Object scope;
    /**
     * Mode 0: a RemoteFetchTask. Mode 1: the ArrayList of chosen entries.
     */
    public final java.io.Serializable items;
    /**
     * Mode 0: a BooleanRef. Mode 1: the AnimatedDialog to close.
     */
    public final Object dialog;
    public final android.content.Context context;
    /**
     * Mode 0: a second BooleanRef. Mode 1: the FragmentActionInvoker that receives the result.
     */
    public final Object callback;
    public final app.dialog.DialogManualStockInBinding binding;
    /**
     * In mode 1 its element is cast to String and becomes the last ProductFields argument; in mode
     * 0 it is passed to the task.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef barcodeHolder;

    public ManualAddClickListener(androidx.lifecycle.LifecycleCoroutineScope coroutineScope, app.scan.RemoteFetchTask remoteFetchTask, kotlin.jvm.internal.Ref.BooleanRef booleanHolder, android.content.Context context, kotlin.jvm.internal.Ref.BooleanRef booleanHolder2, app.dialog.DialogManualStockInBinding syncQueueDao, kotlin.jvm.internal.Ref.ObjectRef cancelRef) {
        this.mode = 0;
        this.scope = coroutineScope;
        this.items = remoteFetchTask;
        this.dialog = booleanHolder;
        this.context = context;
        this.callback = booleanHolder2;
        this.binding = syncQueueDao;
        this.barcodeHolder = cancelRef;
    }

    public ManualAddClickListener(app.dialog.DialogManualStockInBinding syncQueueDao, android.content.Context context, app.shared.ShelfUnitSelector fullScreenAdCallback, java.util.ArrayList arrayList, kotlin.jvm.internal.Ref.ObjectRef cancelRef, app.media.AnimatedDialog animatedDialog, app.shelflife.FragmentActionInvoker fragmentActionInvoker) {
        this.mode = 1;
        this.binding = syncQueueDao;
        this.context = context;
        this.scope = fullScreenAdCallback;
        this.items = arrayList;
        this.barcodeHolder = cancelRef;
        this.dialog = animatedDialog;
        this.callback = fragmentActionInvoker;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0: {
                androidx.lifecycle.LifecycleCoroutineScope coroutineScope = (androidx.lifecycle.LifecycleCoroutineScope) this.scope;
                app.scan.RemoteFetchTask remoteFetchTask = (app.scan.RemoteFetchTask) this.items;
                kotlin.jvm.internal.Ref.BooleanRef booleanHolder = (kotlin.jvm.internal.Ref.BooleanRef) this.dialog;
                kotlin.jvm.internal.Ref.BooleanRef booleanHolder2 = (kotlin.jvm.internal.Ref.BooleanRef) this.callback;
                // The task receives both flags, the binding and barcodeHolder for its own use.
                app.scan.ManualCodeFillTask task = new app.scan.ManualCodeFillTask(remoteFetchTask, booleanHolder, this.context, booleanHolder2, this.binding, this.barcodeHolder, null);
                app.coroutines.CoroutineLauncher.launch(coroutineScope, null, task, 3);
                return;
            }
            default: {
                app.shared.ShelfUnitSelector fullScreenAdCallback = (app.shared.ShelfUnitSelector) this.scope;
                java.util.ArrayList arrayList = (java.util.ArrayList) this.items;
                app.media.AnimatedDialog animatedDialog = (app.media.AnimatedDialog) this.dialog;
                app.shelflife.FragmentActionInvoker fragmentActionInvoker = (app.shelflife.FragmentActionInvoker) this.callback;
                app.dialog.DialogManualStockInBinding syncQueueDao = this.binding;
                android.text.Editable barcodeText = ((android.widget.EditText) syncQueueDao.etManualBarcode).getText();
                String str1 = barcodeText != null ? barcodeText.toString() : null;
                // Null text becomes "" below, so one emptiness check covers both null and blank
                // input after trimming.
                String obj = str1 != null ? text.search.StringUtils.trim(str1).toString() : null;
                if (obj == null) {
                    obj = "";
                }
                if (obj.length() == 0) {
                    // The toast uses duration 0, Toast.LENGTH_SHORT. Returning here leaves the
                    // dialog open so the barcode can be entered.
                    android.widget.Toast.makeText(this.context, R.string.manual_barcode_required, 0).show();
                    return;
                }
                String str2 = "";
                // Shelf life defaults to 0, and stays 0 when parseIntOrNull yields null or a
                // negative number. Example: if it yields -3, 0 is kept; " 12 " gives 12.
                int intValue = 0;
                android.text.Editable text2 = ((android.widget.EditText) syncQueueDao.etManualShelfLife).getText();
                String str3 = text2 != null ? text2.toString() : null;
                if (str3 != null) {
                    Integer parsed = text.search.NumberUtils.parseIntOrNull(text.search.StringUtils.trim(str3).toString());
                    if (parsed != null && parsed.intValue() >= 0) {
                        intValue = parsed.intValue();
                    }
                }
                android.text.Editable text3 = ((android.widget.EditText) syncQueueDao.etManualName).getText();
                String str4 = text3 != null ? text3.toString() : null;
                // Name, remark and memo each treat null text as "" and are trimmed.
                String obj2 = text.search.StringUtils.trim(str4 == null ? str2 : str4).toString();
                android.text.Editable text4 = ((android.widget.EditText) syncQueueDao.etManualRemark).getText();
                String str5 = text4 != null ? text4.toString() : null;
                String obj3 = text.search.StringUtils.trim(str5 == null ? str2 : str5).toString();
                android.text.Editable text5 = ((android.widget.EditText) syncQueueDao.etManualMemo).getText();
                String str6 = text5 != null ? text5.toString() : null;
                // Argument order: name, remark, memo, shelf-life value, unit from the selector, a
                // list copy of the chosen entries, then barcodeHolder's String.
                app.stocktake2.ProductFields productFields = new app.stocktake2.ProductFields(obj2, obj3, text.search.StringUtils.trim(str6 == null ? str2 : str6).toString(), intValue, fullScreenAdCallback.getShelfLifeUnit(), flow.CollectionUtils.toList(arrayList), (String) this.barcodeHolder.element);
                // The dialog is dismissed before the invoker is called.
                animatedDialog.dismiss();
                fragmentActionInvoker.invoke(obj, productFields);
                return;
            }
        }
    }
}
