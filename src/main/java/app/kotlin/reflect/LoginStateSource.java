package app.kotlin.reflect;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Kotlin's {@link FunctionAdapter} (a flow collector made from a member reference) under the name its implementers use;
 * each implementer names getFunctionDelegate() its own way (getReference, createFunction or reference).
 */
public interface LoginStateSource extends FunctionAdapter {
    default Function getReference() { return null; }

    default Function createFunction() { return null; }

    default Function reference() { return null; }

    @Override
    default Function getFunctionDelegate() {
        Function delegate = getReference();
        if (delegate == null) delegate = createFunction();
        return delegate != null ? delegate : reference();
    }
}
