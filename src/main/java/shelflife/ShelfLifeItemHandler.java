/*
 * Reacts to a tapped shelf-life record item by opening the shelf life screen for its product, as a
 * Kotlin function object invoked with a LifeRecordItem that returns Unit. The mode fixed at
 * construction picks the behaviour: 0 opens the screen at once, and any other value first checks
 * whether the record has been handled and shows the handle dialog if not. Both paths prefer the
 * loaded product's id and fall back to the record's own product id when no product is attached.
 */
package shelflife;

import kotlin.jvm.functions.Function1;

import F0.z_2;

import app.shelflife.ActionHandler;
import app.shelflife.ShelfLifeUtils;

import app.cyravia.support.StockHelpersKt;

import android.content.Context;

import app.inventory.LifeRecordItem;
import app.inventory.Product;
import app.inventory.StockLifeRecord;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.cyrorio.cyravia.ui.shelflife.ShelfLifeActivity;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment;

public final class ShelfLifeItemHandler implements Function1 {
  public final int mode;
  public final com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment fragment;
  public ShelfLifeItemHandler(com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment fragment,
                              int i) {
    this.mode = i;
    this.fragment = fragment; }

  @Override public final Object invoke(Object p1) {
    int mode = this.mode;
    Unit unit = Unit.INSTANCE;
    z_2 fragment = this.fragment;
    // The argument must be a LifeRecordItem; any other type fails this cast with a
    // ClassCastException.
    LifeRecordItem item = (LifeRecordItem) p1;
    switch (mode) {
      case 0:
        {
          // Opens the shelf life screen for the item's product right away
          Intrinsics.checkNotNullParameter(item, "item");
          int i = ShelfLifeActivity.initMarker;
          Context context = fragment.requireContext();
          Product product = item.product;
          // For example, a record with productId 7 and no product opens the screen for id 7.
          fragment.startActivity(StockHelpersKt.newShelfLifeIntent(context, product != null ? product.id : item.record.productId));
          return unit;
        }
      default:
        {
          // Opens the shelf life screen only when the record is handled, else the handle dialog first
          Intrinsics.checkNotNullParameter(item, "item");
          StockLifeRecord record = item.record;
          if (record.handledAt != null) {
            int i = ShelfLifeActivity.initMarker;
            Context context = fragment.requireContext();
            Product product = item.product;
            fragment.startActivity(StockHelpersKt.newShelfLifeIntent(context, product != null ? product.id : record.productId));
          } else {
            // An unhandled record shows the handle dialog instead and the screen is not opened.
            ShelfLifeUtils.showHandleDialog(fragment.requireContext(), 1, new ActionHandler(fragment, item, 8));
          }
          return unit;
        }
    }
  }
}
