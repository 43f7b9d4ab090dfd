package com.cyrorio.cyravia.ui.scan;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.inventory.InventoryJobsTest;
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * The manual stock-in dialog's barcode field (SI3): a typed part of a barcode suggests the stored product, and its
 * scan button opens the scan-only screen (SI10), whose barcode fills the dialog from the stored product. No camera
 * here: the scan-only screen is handed the barcode as its analyzer would hand it on.
 */
public class ScanLookupJobsTest extends AppTest {

    static Dialog manualDialog(StockInScanActivity scan) {
        pause();
        scan.findViewById(R.id.btn_manual_entry).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void typedBarcodeSuggestsTheStoredProduct() {
        consent();
        InventoryJobsTest.addProduct("6901234567892", "Green tea", 5);
        Dialog dialog = manualDialog(open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 6)));
        ((EditText) dialog.findViewById(R.id.et_manual_barcode)).setText("690123");
        pause();
        await("the suggestion", () -> {
            PopupWindow popup = Shadows.shadowOf((android.app.Application) app()).getLatestPopupWindow();
            RecyclerView rows = popup == null ? null : popup.getContentView().findViewById(R.id.rv_suggestions);
            return rows != null && popup.isShowing() && rows.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView rows = Shadows.shadowOf((android.app.Application) app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_suggestions);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("6901234567892", ((EditText) dialog.findViewById(R.id.et_manual_barcode)).getText().toString());
        assertEquals("Green tea", ((EditText) dialog.findViewById(R.id.et_manual_name)).getText().toString());
    }

    @Test
    public void scannedBarcodeFillsTheDialog() {
        consent();
        InventoryJobsTest.addProduct("6901234567892", "Green tea", 5);
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 6));
        Dialog dialog = manualDialog(scan);
        pause();
        dialog.findViewById(R.id.btn_manual_scan).performClick();
        idle();
        Intent started = Shadows.shadowOf(scan).peekNextStartedActivity();
        StockInScanActivity lookup = follow(scan, StockInScanActivity.class);
        ScanFragment fragment = (ScanFragment) lookup.getSupportFragmentManager().getFragments().get(0);
        app.scan.ScanNamesKt.onBarcodeScanned(fragment.getScanViewModel(), "6901234567892");
        await("the scanner closes", lookup::isFinishing);
        Shadows.shadowOf(scan).receiveResult(started, Shadows.shadowOf(lookup).getResultCode(), Shadows.shadowOf(lookup).getResultIntent());
        EditText name = dialog.findViewById(R.id.et_manual_name);
        await("the stored name", () -> "Green tea".equals(name.getText().toString()));
        assertEquals("6901234567892", ((EditText) dialog.findViewById(R.id.et_manual_barcode)).getText().toString());
    }
}
