package constraints;

import kotlin.jvm.functions.Function1;

/** Names a constraint controller in the constraints tracker's log: its class's simple name. */
public final class ConstraintStringifier implements Function1<Object, CharSequence> {
    public static final ConstraintStringifier instance = new ConstraintStringifier();

    @Override
    public CharSequence invoke(Object controller) {
        return controller.getClass().getSimpleName();
    }
}
