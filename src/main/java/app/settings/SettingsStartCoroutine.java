/*
 * Suspend lambda that, when run in a coroutine scope, starts five coroutines in that scope, each
 * built with the same settings fragment. invoke goes through create, which copies the fragment and
 * records the scope, then runs invokeSuspend on that copy, whose body completes without
 * suspending.
 */
package app.settings;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.cyrorio.cyravia.ui.settings.SettingsFragment;

public final class SettingsStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so it must run on an instance
     * made by create.
     */
    public Object scope;
    public final SettingsFragment fragment;

    public SettingsStartCoroutine(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsStartCoroutine settingsStartCoroutine = new SettingsStartCoroutine(this.fragment, continuation);
        settingsStartCoroutine.scope = obj;
        return settingsStartCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps the scope recorded for one run separate from any other
        // run.
        SettingsStartCoroutine settingsStartCoroutine = (SettingsStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        settingsStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure is applied to the resume value before any coroutine is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SettingsFragment settingsFragment = this.fragment;
        CoroutineLauncher.launch(coroutineScope, null, new Entry(settingsFragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, new StoreLimitDiscardAction(settingsFragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, new ScanVibrateCollector(settingsFragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, new SharedStatement(settingsFragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, new DiscountReminderCollector(settingsFragment, null), 3);
        return Unit.INSTANCE;
    }
}
