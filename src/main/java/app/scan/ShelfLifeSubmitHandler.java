/*
 * Receives the six values from the shelf-life dialog's save and casts them to their types. It then
 * starts ShelfLifeSaver for the product and record fixed at construction, in the fragment's view
 * lifecycle scope.
 */
package app.scan;

import androidx.lifecycle.LifecycleOwnerKt;

import app.inventory.Product;
import app.inventory.ShelfLifeUnit;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import kotlin.jvm.functions.Function6;
import jobs.CoroutineLauncher;

public final class ShelfLifeSubmitHandler implements callbacks.SaveCallback {
   public final Product product;
   public final long recordId;
   public final ScanFragment fragment;

   @Override
   public final Object invoke(Object dateArg, Object timeArg, Object amountArg, Object unitArg, Object countArg, Object remarkArg) {
      Long date = (Long) dateArg;
      // time, amount and count are unboxed, so they must not be null; date stays a nullable Long.
      long time = (Long) timeArg;
      int amount = (Integer) amountArg;
      ShelfLifeUnit unit = (ShelfLifeUnit) unitArg;
      int count = (Integer) countArg;
      String remark = (String) remarkArg;
      Intrinsics.checkNotNullParameter(unit, "unit");
      // The view lifecycle scope cancels the save if the fragment's view is destroyed first.
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> ShelfLifeSaverKt.ShelfLifeSaver(amount, this.product, this.fragment, unit, date, time, count, this.recordId, remark, (kotlin.coroutines.Continuation) c), 3);
      return Unit.INSTANCE;
   }

   public ShelfLifeSubmitHandler(ScanFragment scanFragment, Product product, long j) {
      this.fragment = scanFragment;
      this.product = product;
      this.recordId = j;
   }
}
