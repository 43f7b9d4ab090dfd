package app.scan;

import android.content.Context;

import app.hilt.util.UiUtils;
import app.inventory.Product;
import app.inventory.ProductItem;
import kotlin.Unit;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import kotlin.jvm.functions.Function0;

/**
 * Opens the add-batch dialog for a product; the dialog fills in the product's own shelf life, and
 * flag 32 leaves the batch count at its default (the days are no count).
 */
public final class ShelfLifeDialogAction implements app.functions.ChoiceCallback {
   public final Product product;
   public final long recordId;
   public final ProductItem shelfLife;
   public final ScanFragment fragment;

   @Override
   public final Object invoke() {
      int days;
      // Day counts below 1 are replaced by 1.
      if (this.shelfLife.product.days >= 1) {
         days = this.shelfLife.product.days;
      } else {
         days = 1;
      }

      Context ctx = this.fragment.requireContext();
      Integer defaultDays = days;
      // The dialog's result goes to ShelfLifeSubmitHandler with the same product and recordId.
      ShelfLifeSubmitHandler callback = new ShelfLifeSubmitHandler(this.fragment, this.product, this.recordId);
      UiUtils.showShelfLifeDialog(ctx, this.product, null, null, defaultDays, null, 0, null, callback, 2044);
      return Unit.INSTANCE;
   }

   public ShelfLifeDialogAction(ScanFragment scanFragment, Product product, long j, ProductItem productItem) {
      this.fragment = scanFragment;
      this.product = product;
      this.recordId = j;
      this.shelfLife = productItem;
   }
}
