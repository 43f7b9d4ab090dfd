/*
 * Suspend function of three values that turns a CloudAccountState, a label string and a count into
 * a Triple of authenticated flag, label and count. That is the shape the default branch of
 * MineUiUpdater reads. invoke stores the three inputs in a fresh instance and runs invokeSuspend
 * right away, which returns the Triple without suspending.
 */
package app.account;

import app.account2.CloudAccountState;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UserProfileMapper extends SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public CloudAccountState profile;
    public String label;
    public int count;

    public UserProfileMapper(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CloudAccountState cloudAccountState = (CloudAccountState) obj;
        String str = (String) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Continuation continuation = (Continuation) obj4;
        // Arity 4 counts the Continuation along with the three inputs.
        UserProfileMapper userProfileMapper = new UserProfileMapper(4, continuation);
        userProfileMapper.profile = cloudAccountState;
        userProfileMapper.label = str;
        userProfileMapper.count = iIntValue;
        return userProfileMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E.g_2.N(obj);
        CloudAccountState cloudAccountState = this.profile;
        String str = this.label;
        int i = this.count;
        return new Triple(Boolean.valueOf(cloudAccountState.authenticated), str, Integer.valueOf(i));
    }
}
