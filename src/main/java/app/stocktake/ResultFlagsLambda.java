/*
 * Turns four values plus a continuation into a ResultFlags. invoke copies the values into a fresh
 * instance and runs its l, which builds the object from the copied fields.
 */
package app.stocktake;

import java.util.Set;

import app.inventory.LedgerScope;
import kotlin.Unit;

public final class ResultFlagsLambda extends q5.i implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {

    public Set unscannedKeys;
    public boolean onlyDiff;
    public LedgerScope submitTypeOverride;
    public Boolean viewFullOverride;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj5;
        Set set = (Set) obj;
        // Unboxing makes onlyDiff the one required value: a null second argument throws
        // NullPointerException, while the LedgerScope and the Boolean may be null.
        boolean booleanValue = (Boolean) obj2;
        LedgerScope ledgerScope = (LedgerScope) obj3;
        Boolean bool = (Boolean) obj4;
        // A new instance per call keeps calls from sharing these mutable fields.
        ResultFlagsLambda resultFlagsLambda = new ResultFlagsLambda(5, continuation);
        resultFlagsLambda.unscannedKeys = set;
        resultFlagsLambda.onlyDiff = booleanValue;
        resultFlagsLambda.submitTypeOverride = ledgerScope;
        resultFlagsLambda.viewFullOverride = bool;
        return resultFlagsLambda.l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        E.g_2.N(obj);
        return new ResultFlags(this.unscannedKeys, this.onlyDiff, this.submitTypeOverride, this.viewFullOverride);
    }

    public ResultFlagsLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
