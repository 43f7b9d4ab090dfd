/*
 * Acts as a one-argument Kotlin function whose behaviour is picked by kind, with the four captured
 * values cast to whatever that branch needs. UnitPicker.buildUnitPicker wraps a kind 0 instance in
 * its result, so calling it with a unit follows the same path as a unit button click: write the
 * shared Ref, then restyle through UnitPicker.updateUnitStyles. The other two branches mutate
 * shared objects handed in at construction: an id list, or a one-shot flag. Every branch returns
 * Unit.INSTANCE.
 */
package app.media;

import android.content.Context;
import android.widget.EditText;

import app.database.migration.SyncQueueDao;
import app.inventory.Product;
import app.inventory.ProductGroup;
import app.inventory.ShelfLifeUnit;
import app.shared.DbUtil;
import app.shared.TaggedHolder;
import app.stockout.coroutines.StockOutScanCallback;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 单参数回调，携带不同捕获数据以区分不同业务场景。
 *
 * <p>通过 {@code kind} 区分实际行为：
 * <ul>
 *   <li>{@code kind=0}：更新当前选中的保质期单位，并刷新单位按钮样式。</li>
 *   <li>{@code kind=1}：按选中的下标重建商品分组 ID 列表，并交给 {@link DbUtil} 保存。</li>
 *   <li>{@code kind=2}：首次选中商品时清空输入框、关闭弹窗并回调选中的商品。</li>
 * </ul>
 */
public final class ActionCallback implements Function1 {

    /**
     * Captured values whose types depend on kind: for 0 a unit Ref, the button pairs, the unit
     * callback and the style; for 1 the id list to rebuild, the group list, the dao and a context;
     * otherwise a flag Ref, the input holder, the dialog and the selection callback.
     */
    public final Serializable first;
    public final Object list;
    public final Object handler;
    public final Object extra;
    public final int kind;

    public ActionCallback(Serializable first,
                          Object list,
                          Object handler,
                          Object extra,
                          int kind) {
        this.kind = kind;
        this.first = first;
        this.list = list;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object product) {
        switch (kind) {
            case 0: {
                Ref.ObjectRef unitHolder = (Ref.ObjectRef) first;
                List updateHolder = (List) list;
                Function1 notifyUnit = (Function1) handler;
                UnitStyle unitStyle = (UnitStyle) extra;
                ShelfLifeUnit unit = (ShelfLifeUnit) product;
                Intrinsics.checkNotNullParameter(unit, "unit");
                // Only a real change restyles the buttons and fires the unit callback; passing the
                // unit already selected returns with no side effects.
                if (unitHolder.element != unit) {
                    unitHolder.element = unit;
                    UnitPicker.updateUnitStyles(updateHolder, notifyUnit, unitHolder, unitStyle);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList productIds = (ArrayList) first;
                List products = (List) list;
                SyncQueueDao warehouseDao = (SyncQueueDao) handler;
                Context context = (Context) extra;
                Set picked = (Set) product;
                Intrinsics.checkNotNullParameter(picked, "picked");
                // The shared id list is emptied first so ids from an earlier pick never survive,
                // then rebuilt in group order, e.g. groups with ids 5, 9, 12 and picked {0, 2}
                // give [5, 12].
                productIds.clear();
                Iterator iter = products.iterator();
                int index = 0;
                while (iter.hasNext()) {
                    Object next = iter.next();
                    // index goes negative only after int overflow past Integer.MAX_VALUE groups,
                    // where it throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ProductGroup group = (ProductGroup) next;
                    if (picked.contains(index)) {
                        productIds.add(Long.valueOf(group.id));
                    }
                    index++;
                }
                DbUtil.saveSelection(context, warehouseDao, productIds, products);
                return Unit.INSTANCE;
            }
            default: {
                Ref.BooleanRef hasConfirmed = (Ref.BooleanRef) first;
                TaggedHolder inputView = (TaggedHolder) list;
                AnimatedDialog dialog = (AnimatedDialog) handler;
                StockOutScanCallback onSelected = (StockOutScanCallback) extra;
                Product item = (Product) product;
                Intrinsics.checkNotNullParameter(item, "product");
                // The flag lets the selection fire at most once per flag object; later calls leave
                // the input, dialog and callback untouched.
                if (!hasConfirmed.element) {
                    hasConfirmed.element = true;
                    ((EditText) inputView.primary).setText("");
                    dialog.dismiss();
                    onSelected.invoke(item);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
