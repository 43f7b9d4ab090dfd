/*
 * Holds two suspend lambdas in one class, and `variant` picks which body runs. Variant 0 turns
 * stock records into list rows for a BatchMode and may add a trailing Footer. Variant 1 yields
 * true only when the draft, the list and the flag are all absent or false. `invoke` never runs its
 * own body. It copies its three arguments into a fresh instance of the same variant and calls that
 * instance's `invokeSuspend` at once. The result comes back directly, with no suspension.
 */
package app.shelflife2;

import kotlin.Unit;
import com.cyrorio.cyravia.data.local.StocktakeDraftEntity;
import kotlin.coroutines.Continuation;
import errors.IllegalPresetException;
import flow.CalendarRange;
import flow.CollectionUtils;
import kotlin.jvm.functions.Function4;
import app.inventory.StockLifeRecord;
import kotlin.jvm.internal.Intrinsics;
import results.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BuildRowsCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Set by `invoke` on the fresh instance. In variant 0 a true value stops the Footer from being
     * appended.
     */
    public boolean excludeFooter;
    public List records;
    /**
     * Holds a BatchMode in variant 0 and a StocktakeDraftEntity in variant 1, so its cast depends
     * on `variant`.
     */
    public Object subject;
    /**
     * Fixed at construction. It selects the branch in both `invoke` and `invokeSuspend`.
     */
    public final int variant;

    public BuildRowsCoroutine(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object first, Object second, Object third, Object continuation) {
        switch (this.variant) {
            case 0:
                List records = (List) first;
                BatchMode batchMode = (BatchMode) second;
                boolean excludeFooter = ((Boolean) third).booleanValue();
                // A new instance carries this call's arguments, so the receiver's own fields are
                // never changed by `invoke`.
                BuildRowsCoroutine buildRowsCoroutine = new BuildRowsCoroutine(4, (Continuation) continuation, 0);
                buildRowsCoroutine.records = records;
                buildRowsCoroutine.subject = batchMode;
                buildRowsCoroutine.excludeFooter = excludeFooter;
                return buildRowsCoroutine.invokeSuspend(Unit.INSTANCE);
            default:
                StocktakeDraftEntity stocktakeDraftEntity = (StocktakeDraftEntity) first;
                List records2 = (List) second;
                boolean flag = ((Boolean) third).booleanValue();
                BuildRowsCoroutine buildRowsCoroutine2 = new BuildRowsCoroutine(4, (Continuation) continuation, 1);
                buildRowsCoroutine2.subject = stocktakeDraftEntity;
                buildRowsCoroutine2.records = records2;
                buildRowsCoroutine2.excludeFooter = flag;
                return buildRowsCoroutine2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                ResultKt.throwOnFailure(result);
                List list = this.records;
                BatchMode batchMode = (BatchMode) this.subject;
                boolean addFooter = !this.excludeFooter && !list.isEmpty();
                Intrinsics.checkNotNullParameter(list, "records");
                Intrinsics.checkNotNullParameter(batchMode, "mode");
                int ordinal = batchMode.ordinal();
                ArrayList rows;
                // Ordinal 0 is ITEM: one ItemRow per record, in input order.
                if (ordinal == 0) {
                    rows = new ArrayList(CalendarRange.copyToList(list));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        rows.add(new ItemRow((StockLifeRecord) it.next()));
                    }
                } else {
                    // Any ordinal other than ITEM or DAY throws IllegalPresetException.
                    if (ordinal != 1) {
                        throw new IllegalPresetException();
                    }
                    // Group records by expiry date, keeping first-seen order
                    LinkedHashMap groups = new LinkedHashMap();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object record = it.next();
                        // The boxed expiry date is the map key, so records with equal dates share
                        // one group. For example, records r1, r2, r3 dated A, B, A give groups
                        // A:[r1,r3] then B:[r2].
                        Long key = ((StockLifeRecord) record).expireDate;
                        Object group = groups.get(key);
                        if (group == null) {
                            group = new ArrayList();
                            groups.put(key, group);
                        }
                        ((List) group).add(record);
                    }
                    rows = new ArrayList(groups.size());
                    for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                        // One DayGroup per distinct expiry date, in the order each date was first
                        // seen.
                        rows.add(new DayGroup(((Number) entry.getKey()).longValue(), (List) entry.getValue()));
                    }
                }
                // Example: ITEM mode, three records, excludeFooter false gives three ItemRows plus
                // the Footer. An empty record list gives an empty list with no footer.
                return addFooter && !rows.isEmpty() ? CollectionUtils.withElement(rows, Footer.INSTANCE) : rows;
            }
            default: {
                ResultKt.throwOnFailure(result);
                StocktakeDraftEntity draft = (StocktakeDraftEntity) this.subject;
                List list = this.records;
                boolean flag = this.excludeFooter;
                // True only when both the draft and the list are null and the flag is false. Any
                // other combination returns false.
                return draft == null && list == null && !flag;
            }
        }
    }
}
