package y5;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/** Kotlin's FunctionAdapter under the short name its implementers use: a() is getFunctionDelegate(). */
public interface g_2 extends FunctionAdapter {
    Function a();

    @Override
    default Function getFunctionDelegate() { return a(); }
}
