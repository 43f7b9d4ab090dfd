/*
 * Holds the state of FeedbackCallback-owned queryLedgerPage across a suspension in its object,
 * string, Long and ShelfLifeUnit slots, two longs and two ints. invokeSuspend stores the resumed
 * result, sets the sign bit of label and calls queryLedgerPage again with null and zero arguments
 * and this continuation.
 */
package app.stocktake2;

import app.inventory.ShelfLifeUnit;
import app.shared.FullScreenAdCallback;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LedgerPageContinuation extends ContinuationImpl {
    public FullScreenAdCallback L$0;
    public String L$1;
    public Long L$2;
    public ShelfLifeUnit L$3;
    public String L$4;
    public Long L$5;
    public String L$6;
    public long J$0;
    public long J$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final FullScreenAdCallback this$0;

    public LedgerPageContinuation(final FullScreenAdCallback owner, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryLedgerPage(0L, null, null, 0L, 0, null, null, 0, null, null, this);
    }
}
