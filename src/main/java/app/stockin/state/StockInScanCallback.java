/*
 * Gathers the scan and ad callbacks of the stock screen behind one Function0, picked by the action
 * code. Code 0 and any unlisted code show the scan options. Code 1 starts scanning if the camera
 * permission is held and asks for it otherwise. Code 2 opens a new stock-in or stock-out scan to
 * match the mode. Code 3 returns the records ad container, code 4 asks for the camera permission
 * directly, and code 5 builds the ad attach controller.
 */
package app.stockin.state;

import android.widget.FrameLayout;

import ads.pangle.BannerAd;

import app.common.AppUtils;
import app.media.ViewAttachController;

import com.cyrorio.cyravia.databinding.FragmentStockInBinding;

import com.cyrorio.cyravia.ui.stockin.StockInFragment;
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity;
import com.cyrorio.cyravia.ui.stockout.StockOutScanActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import o3.StockOutIntents;

public final class StockInScanCallback implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final StockInFragment fragment;

    public StockInScanCallback(StockInFragment stockInFragment, int i) {
        this.action = i;
        this.fragment = stockInFragment;
    }

    private final kotlin.Unit invoke$lambda$3() {
        this.fragment.showScanOptions();
        return Unit.INSTANCE;
    }

    private final kotlin.Unit invoke$lambda$4() {
        // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when the camera is
        // already allowed, so scanning starts at once. Otherwise the permission launcher asks for
        // it.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.CAMERA") == 0) {
            this.fragment.startScan();
        } else {
            this.fragment.getScanLauncher().launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }

    private final kotlin.Unit invoke$lambda$5() {
        if (this.fragment.getMode() == StockDirection.IN) {
            // No record id is passed here, unlike RecordLookupCallback, which passes a stored one.
            this.fragment.W(AppUtils.createStockInIntent(this.fragment.R(), null, 6));
        } else {
            this.fragment.W(StockOutIntents.createStockOutIntent(this.fragment.R(), null, 2));
        }
        return Unit.INSTANCE;
    }

    private final kotlin.Unit invoke$lambda$6() {
        this.fragment.showScanOptions();
        return Unit.INSTANCE;
    }

    private final kotlin.Unit invoke$lambda$7() {
        this.fragment.getScanLauncher().launch("android.permission.CAMERA");
        return Unit.INSTANCE;
    }

    private final FrameLayout invoke$lambda$8() {
        FragmentStockInBinding stockRecordsBinding = this.fragment.binding;
        // Throws if called after the fragment's binding has been cleared.
        Intrinsics.checkNotNull(stockRecordsBinding);
        FrameLayout frameLayout = (FrameLayout) stockRecordsBinding.containerRecordsAd;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "containerRecordsAd");
        return frameLayout;
    }

    private final ViewAttachController invoke$lambda$9() {
        BannerAd bannerAd = this.fragment.recordsAdHelper;
        if (bannerAd == null) {
            // Throws if the banner ad field has not been set yet.
            Intrinsics.throwUninitializedPropertyAccessException("adGateway");
            throw null;
        }
        // The controller gets a code-3 callback rather than the container itself, so the container
        // is looked up from the binding whenever the controller calls it.
        return new ViewAttachController(bannerAd, "stock_records_bottom", new StockInScanCallback(this.fragment, 3));
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return invoke$lambda$3();
            case 1:
                return invoke$lambda$4();
            case 2:
                return invoke$lambda$5();
            case 3:
                return invoke$lambda$8();
            case 4:
                return invoke$lambda$7();
            case 5:
                return invoke$lambda$9();
            default:
                return invoke$lambda$6();
        }
    }
}
