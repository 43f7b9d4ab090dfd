/*
 * Turns a two-argument Kotlin function call, a barcode and an ArchiveOutcome, into a call to
 * ManualStockIn.fillFromArchive. The constructor captures the five other values that call needs
 * once, and every invoke passes them along unchanged, so the Ref holders stay shared with anything
 * else that holds them.
 */
package app.scan;

import app.dialog.DialogManualStockInBinding;
import app.stockin.ManualStockIn;
import app.shared.ShelfUnitSelector;
import app.stocktake2.ArchiveOutcome;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ArchiveFillCallback extends y5.i implements Function2 {
    /**
     * The Ref wrappers let fillFromArchive read and write values that other holders of the same
     * Ref also see.
     */
    public final Ref.BooleanRef suppressWatcher;
    public final DialogManualStockInBinding editBinding;
    public final ShelfUnitSelector shelfLifeHandle;
    public final Ref.ObjectRef barcodeRef;
    public final float density;

    public ArchiveFillCallback(Ref.BooleanRef suppressWatcher, DialogManualStockInBinding editBinding, ShelfUnitSelector shelfLifeHandle, Ref.ObjectRef barcodeRef, float density) {
        super(2, y5.j.class, "fillFromArchive", "showManualStockInDialog$fillFromArchive(Lkotlin/jvm/internal/Ref$BooleanRef;Lcom/cyrorio/cyravia/databinding/DialogManualStockInBinding;Lcom/cyrorio/cyravia/ui/common/ShelfLifeUnitSelector$Handle;Lkotlin/jvm/internal/Ref$ObjectRef;FLjava/lang/String;Lcom/cyrorio/cyravia/domain/usecase/ApplyBarcodeUseCase$ArchiveOutcome;)V", 0);
        this.suppressWatcher = suppressWatcher;
        this.editBinding = editBinding;
        this.shelfLifeHandle = shelfLifeHandle;
        this.barcodeRef = barcodeRef;
        this.density = density;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        String barcode = (String) object;
        ArchiveOutcome outcome = (ArchiveOutcome) object2;
        // A null argument throws NullPointerException here, before fillFromArchive runs; an
        // argument of the wrong type fails earlier, at the casts above.
        Intrinsics.checkNotNullParameter(barcode, "p0");
        Intrinsics.checkNotNullParameter(outcome, "p1");
        ManualStockIn.fillFromArchive(this.suppressWatcher, this.editBinding, this.shelfLifeHandle, this.barcodeRef, this.density, barcode, outcome);
        return Unit.INSTANCE;
    }
}
