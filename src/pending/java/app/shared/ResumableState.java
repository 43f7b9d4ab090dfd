/*
 * Suspension state for a FlowMapper block that keeps the last resumed result and a label.
 * invokeSuspend stores the result before flagging the label, then re-enters the block with itself,
 * so the block sees both.
 */
package app.shared;

import app.shelflife.FlowMapper;

public final class ResumableState extends suspension.StateKey {
    public Object result;
    public int label;
    public final FlowMapper block;

    public ResumableState(FlowMapper flowMapper, coroutines.Continuation continuation) {
        super(continuation);
        this.block = flowMapper;
    }

    @Override // suspension.StateKey
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= 0x80000000;
        return this.block.invokeSuspend(null, this);
    }
}
