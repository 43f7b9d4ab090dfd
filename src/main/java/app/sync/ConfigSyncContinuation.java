/*
 * Holds the state of StockHelpersKt.buildBatchPayload between suspensions: its locals, including a
 * list, a Function2, two maps and an iterator, wait in these fields while label marks the step to
 * resume.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import app.cyravia.support.StockHelpersKt;

/** StockHelpersKt.buildBatchPayload 挂起时保存局部状态的续体。 */
public final class ConfigSyncContinuation extends ContinuationImpl {
    public String L$0;
    public List L$1;
    public Function2 L$2;
    public String L$3;
    public Map L$4;
    public Iterator L$5;
    public Map L$6;
    public String L$7;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 最高位标记为从挂起处恢复
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static helper with this object, so it picks up its saved locals instead of
        // starting over.
        return StockHelpersKt.buildBatchPayload(null, null, null, null, this);
    }

    public ConfigSyncContinuation(Continuation completion) {
        super(completion);
    }
}
