/*
 * Resumption point for FlowMapper.invokeSuspend: on resume it keeps the incoming result, sets the
 * top bit of label to mark a resumed call, and calls invokeSuspend again with null and itself.
 */
package app.account;

import app.shelflife.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadResumeContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final FlowMapper uploader;


    public UploadResumeContinuation(FlowMapper uploader, Continuation continuation) {
        super(continuation);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.uploader.invokeSuspend(null, this);
    }
}
