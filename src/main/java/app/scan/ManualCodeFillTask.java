/*
 * Holds the state a click captured and, when invoked as a coroutine body, forwards it with the
 * continuation to the Kotlin ManualCodeFillTask function. It returns that function's result, which
 * may be the coroutine suspension marker.
 */
package app.scan;

import android.content.Context;
import app.dialog.DialogManualStockInBinding;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The manual stock-in dialog's internal-code action as a coroutine body for launch: runs
 * ManualCodeFillTask (ManualCodeFillTask.kt) with the arguments the click captured.
 */
public final class ManualCodeFillTask implements Function2<Object, Object, Object> {
    public final Function1 generateCode;
    /**
     * The Ref holders are shared by reference with the dialog code. A later change, such as
     * isClosed being set when the dialog closes, is therefore still seen when the task runs.
     */
    public final Ref.BooleanRef isClosed;
    public final Context context;
    public final Ref.BooleanRef hasFilled;
    public final DialogManualStockInBinding binding;
    public final Ref.ObjectRef popupRef;

    /**
     * The continuation argument is not stored; invoke receives the continuation it uses.
     */
    public ManualCodeFillTask(Function1 generateCode, Ref.BooleanRef isClosed, Context context, Ref.BooleanRef hasFilled, DialogManualStockInBinding binding, Ref.ObjectRef popupRef, Continuation<?> continuation) {
        this.generateCode = generateCode;
        this.isClosed = isClosed;
        this.context = context;
        this.hasFilled = hasFilled;
        this.binding = binding;
        this.popupRef = popupRef;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        return ManualCodeFillTaskKt.ManualCodeFillTask(generateCode, isClosed, context, hasFilled, binding, popupRef, (Continuation) continuation);
    }
}
