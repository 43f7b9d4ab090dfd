/*
 * Holds one clause's registration data and its current waiting handle, which cancel() releases
 * according to its type. All fields other than label and result are fixed at construction.
 */
package app.coroutine;

import continuations.ContinuationFrame;

import kotlin.jvm.functions.Function3;

import jobs.StoreLimitEvent;

import symbols.Sentinel;

import sync.Waiter;

/**
 * 单个子句的协程状态，持有注册、结果处理与取消所需的引用。
 */
public final class CoroutineState {
    /** 在 Waiter 中的索引，初始为 -1。 */
    public int label;

    /** 所属的 Entry。 */
    public final Entry owner;

    public final Object key;

    public final Function3 block;

    public final Function3 completion;

    public final Object receiver;

    public final ContinuationFrame context;

    public final Function3 onCancel;

    /** Waiter 或 StoreLimitEvent，cancel() 据此决定取消方式。 */
    public Object result;

    public CoroutineState(
            Entry owner,
            Object key,
            Function3 block,
            Function3 completion,
            Sentinel receiver,
            ContinuationFrame context,
            Function3 onCancel
    ) {
        this.owner = owner;
        this.key = key;
        this.block = block;
        this.completion = completion;
        this.receiver = receiver;
        this.context = context;
        this.onCancel = onCancel;
        this.label = -1;
    }

    /**
     * 取消此状态：result 为 Waiter 时以 label 和 owner.key 通知它，为 StoreLimitEvent 时释放它。
     */
    public final void cancel() {
        Object current = this.result;

        // A Waiter is resumed with this state's label and the owner's key, not with this state's
        // own key.
        if (current instanceof Waiter) {
            ((Waiter) this.result).resume(this.label, owner.key);
            return;
        }

        // Any other result, null included, leaves nothing to release.
        StoreLimitEvent handle = current instanceof StoreLimitEvent ? (StoreLimitEvent) this.result : null;
        if (handle != null) {
            handle.dispose();
        }
    }
}
