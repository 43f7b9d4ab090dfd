/*
 * Holds the views of three unrelated screens, the product contribution form, the stock-out scan
 * screen and the shelf-life batch dialog, and each constructor fills only its own screen's slots,
 * leaving every other slot null. Many views are stored under two names through chained
 * assignments, so code that reads either name gets the same object. The two typed getters cast or
 * look up views on demand rather than storing typed references. A caller must know which
 * constructor built the instance, because slots belonging to another screen read as null.
 */
package app.shared;

import android.view.View;
import android.widget.TextView;

/**
 * View binding shared by three screens, each filled by its own constructor: the product
 * contribution form, the stock-out scan screen, and the shelf-life batch dialog. Slots are typed
 * Object; callers cast them to the view type they stored.
 */
public final class FocusHolder {
    /**
     * The only final slot, and every constructor sets it; getRoot and getCountText depend on it
     * being non-null.
     */
    public final View root;
    // Contribution form.
    public Object appbar;
    public Object boxImage;
    public Object boxImageRemove;
    public Object btnScan;
    public Object btnSubmit;
    public Object submitButton;
    public Object etBarcode;
    public Object barcodeInput;
    public Object etBrand;
    public Object brandInput;
    public Object etManufacturer;
    public Object manufacturerInput;
    public Object etName;
    public Object nameInput;
    public Object etShelfLifeValue;
    public Object valueInput;
    public Object etSpec;
    public Object specInput;
    public Object ivImage;
    public Object imagePreview;
    public Object layoutShelfUnit;
    public Object tvStatusHint;
    public Object statusText;
    // Stock-out scan screen.
    public Object btnBack;
    public Object btnConfirm;
    public Object torchButton;
    public Object btnFlash;
    public Object btnManualEntry;
    public Object layoutCamera;
    public Object emptyState;
    public Object layoutEmpty;
    public Object layoutManualAppbar;
    public Object layoutQuickMode;
    public Object layoutScanMode;
    public Object previewView;
    public Object rvProducts;
    public Object recyclerView;
    public Object tvBarcodeBubble;
    public Object tvScanMode;
    // Shelf-life batch dialog.
    public Object btnCancel;
    public Object btnModeExpire;
    public Object btnModeShelfLife;
    public Object etBatchCount;
    public Object etBatchNo;
    public Object ivProductThumb;
    public Object layoutBatchCount;
    public Object layoutBatchSwitch;
    public Object layoutShelfLifeUnit;
    public Object rowProduction;
    public Object rowShelfLife;
    public Object switchBatch;
    public Object tvBatchHint;
    public Object tvDialogBarcode;
    public Object tvDialogTitle;
    public Object tvPickExpire;
    public Object tvPickProduction;
    public Object tvProductName;

    /** The product contribution form. */
    public FocusHolder(View root, Object appbar, Object boxImage, Object boxImageRemove, Object btnScan, Object btnSubmit,
            Object etBarcode, Object etBrand, Object etManufacturer, Object etName, Object etShelfLifeValue, Object etSpec,
            Object ivImage, Object layoutShelfUnit, Object tvStatusHint) {
        this.root = root;
        this.appbar = appbar;
        this.boxImage = boxImage;
        this.boxImageRemove = boxImageRemove;
        this.btnScan = btnScan;
        // The chained assignment stores one object under both names, so screen code may read
        // either name. If you change one side of a pair, the other keeps the old view.
        this.btnSubmit = this.submitButton = btnSubmit;
        this.etBarcode = this.barcodeInput = etBarcode;
        this.etBrand = this.brandInput = etBrand;
        this.etManufacturer = this.manufacturerInput = etManufacturer;
        this.etName = this.nameInput = etName;
        this.etShelfLifeValue = this.valueInput = etShelfLifeValue;
        this.etSpec = this.specInput = etSpec;
        this.ivImage = this.imagePreview = ivImage;
        this.layoutShelfUnit = layoutShelfUnit;
        this.tvStatusHint = this.statusText = tvStatusHint;
        // These three aliases are declared at the end of the class and are filled only here.
        // Instances built by the scan or batch constructors leave them null.
        this.imageContainer = boxImageRemove;
        this.remarkInput = etManufacturer;
        this.noteInput = etShelfLifeValue;
    }

    /** The stock-out scan screen. */
    public FocusHolder(View root, Object btnBack, Object btnConfirm, Object torchButton, Object btnManualEntry,
            Object layoutCamera, Object emptyState, Object layoutManualAppbar, Object layoutQuickMode, Object layoutScanMode,
            Object previewView, Object rvProducts, Object tvBarcodeBubble, Object tvScanMode) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        // The scan screen's torch view is reachable as both torchButton and btnFlash, the same
        // object under each name.
        this.torchButton = this.btnFlash = torchButton;
        this.btnManualEntry = btnManualEntry;
        this.layoutCamera = layoutCamera;
        this.emptyState = this.layoutEmpty = emptyState;
        this.layoutManualAppbar = layoutManualAppbar;
        this.layoutQuickMode = layoutQuickMode;
        this.layoutScanMode = layoutScanMode;
        this.previewView = previewView;
        this.rvProducts = this.recyclerView = rvProducts;
        this.tvBarcodeBubble = tvBarcodeBubble;
        this.tvScanMode = tvScanMode;
    }

    /** The shelf-life batch dialog. */
    public FocusHolder(View root, Object btnCancel, Object btnConfirm, Object btnModeExpire, Object btnModeShelfLife,
            Object etBatchCount, Object etBatchNo, Object etShelfLifeValue, Object ivProductThumb, Object layoutBatchCount,
            Object layoutBatchSwitch, Object layoutShelfLifeUnit, Object rowProduction, Object rowShelfLife, Object switchBatch,
            Object tvBatchHint, Object tvDialogBarcode, Object tvDialogTitle, Object tvPickExpire, Object tvPickProduction,
            Object tvProductName) {
        this.root = root;
        this.btnCancel = btnCancel;
        // btnConfirm is the one slot that both the scan constructor and the batch-dialog
        // constructor fill, each with its own screen's confirm view.
        this.btnConfirm = btnConfirm;
        this.btnModeExpire = btnModeExpire;
        this.btnModeShelfLife = btnModeShelfLife;
        this.etBatchCount = etBatchCount;
        this.etBatchNo = etBatchNo;
        // The batch dialog reuses the contribution form's shelf-life slots: etShelfLifeValue and
        // valueInput. Code that reads valueInput therefore works for both screens, but noteInput
        // stays null here.
        this.etShelfLifeValue = this.valueInput = etShelfLifeValue;
        this.ivProductThumb = ivProductThumb;
        this.layoutBatchCount = layoutBatchCount;
        this.layoutBatchSwitch = layoutBatchSwitch;
        // The dialog's unit layout is also stored as layoutShelfUnit, the name the contribution
        // form uses for its own unit layout.
        this.layoutShelfLifeUnit = this.layoutShelfUnit = layoutShelfLifeUnit;
        this.rowProduction = rowProduction;
        this.rowShelfLife = rowShelfLife;
        this.switchBatch = switchBatch;
        this.tvBatchHint = tvBatchHint;
        this.tvDialogBarcode = tvDialogBarcode;
        this.tvDialogTitle = tvDialogTitle;
        this.tvPickExpire = tvPickExpire;
        this.tvPickProduction = tvPickProduction;
        this.tvProductName = tvProductName;
    }

    public View getRoot() {
        return root;
    }

    /** The stock-out scan screen's barcode bubble, under the name its message collector reads. */
    public final TextView getErrorText() {
        // Only the stock-out constructor sets tvBarcodeBubble. From the other two constructors
        // this returns null, since casting null succeeds, while a stored view that is not a
        // TextView throws ClassCastException.
        return (TextView) tvBarcodeBubble;
    }

    /** The stock-out scan screen's count of scanned lines (beside the confirm button). */
    public final TextView getCountText() {
        // Looked up from root on every call instead of being held in a field. findViewById returns
        // null when root's tree has no tv_scan_count, as in the contribution form or the batch
        // dialog.
        return (TextView) root.findViewById(com.cyrorio.cyravia.R.id.tv_scan_count);
    }
    // Contribution form under the names app.contribution.ContributionBinder reads: the image box,
    // the manufacturer input and the shelf-life value input.
    public Object imageContainer;
    public Object remarkInput;
    public Object noteInput;
}
