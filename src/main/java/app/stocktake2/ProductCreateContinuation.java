/*
 * Saved frame for a suspended product batch call on a TaggedHolder: the fields keep timestamps,
 * texts, shelf-life values and the pending store between steps, and resumeStep re-enters the call
 * with this frame.
 */
package app.stocktake2;

import app.inventory.ShelfLifeUnit;
import app.shared.TaggedHolder;
import suspending.ContinuationFrame;

/** Resumption state of TaggedHolder.processBatch. */
public final class ProductCreateContinuation extends ContinuationFrame {
    public TaggedHolder pendingStore;
    public long createdAt;
    public long updatedAt;
    public long expireAt;
    public String name;
    public String memo;
    public String imageUrl;
    public Long productId;

    public ShelfLifeUnit unit;
    public int shelfLife;
    public int groupCount;

    public Object result;

    public int label;

    public final TaggedHolder store;

    public ProductCreateContinuation(TaggedHolder store, ContinuationFrame continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step number in the low bits, so a label of 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.store.processBatch(0L, 0L, null, null, 0L, 0, null, null, 0, null, this);
    }
}
