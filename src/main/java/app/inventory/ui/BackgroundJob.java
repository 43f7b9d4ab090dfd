/*
 * Runs one of two unrelated tasks, chosen by the kind set in its constructor, and keeps each
 * task's inputs in the same six untyped fields. Kind 0 sizes a five-column chip grid the first
 * time it runs, then calls the stored render callback and then the refresh callback. Kind 1 looks
 * up a work record by id, starts foreground handling and a service for it, and reports success or
 * the caught error through the stored future. Each field is cast back to the type the matching
 * constructor stored, so a field's meaning depends on which constructor built the object.
 */
package app.inventory.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;

import java.util.UUID;

import app.common.ListenerRegistry;
import app.concurrent.CompleterFuture;
import app.constraints.WorkConstraints;
import app.di.WorkerUtils;
import app.result.WorkSpecIds;
import app.shared.ScanFeedback;
import app.shared.WorkSpecRecord;
import app.worker.ForegroundIntents;
import app.worker.WorkerEnvironment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BackgroundJob implements Runnable {
    /**
     * Picks the branch in run: 0 for the chip layout constructor and 1 for the foreground
     * constructor. Run treats every value other than 0 as the foreground task.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object context;
    public final Object fourth;

    /**
     * Foreground task: run reports its outcome through this future, both success and any
     * exception, instead of throwing to its caller.
     */
    public BackgroundJob(WorkerEnvironment workerEnvironment, CompleterFuture completerFuture, UUID uuid, WorkConstraints workConstraints, Context context) {
        this.kind = 1;
        this.fourth = workerEnvironment;
        this.first = completerFuture;
        this.second = uuid;
        this.third = workConstraints;
        this.context = context;
    }

    /**
     * Chip layout task: run does nothing unless the width holder is still 0. Both callback refs
     * must be filled before that first run, or it throws.
     */
    public BackgroundJob(FlexboxLayout container, Ref.IntRef widthHolder, ResourceFunction dimenResolver, ScanFeedback binding, Ref.ObjectRef renderRef, Ref.ObjectRef selectionRef) {
        this.kind = 0;
        this.first = widthHolder;
        this.second = dimenResolver;
        this.third = binding;
        this.context = renderRef;
        this.fourth = selectionRef;
    }

    @Override
    public final void run() {
        WorkSpecRecord workSpec;
        switch (this.kind) {
            case 0:
                Ref.IntRef intHolder = (Ref.IntRef) this.first;
                // A non-zero width means sizing already happened, so later runs return without
                // rendering again.
                if (intHolder.element == 0) {
                    ResourceFunction resourceFunction = (ResourceFunction) this.second;
                    int spacing = ((Number) resourceFunction.invoke(Integer.valueOf(R.dimen.space_2))).intValue();
                    ScanFeedback scanFeedback = (ScanFeedback) this.third;
                    // Five columns, and each chip also takes one spacing unit of margin. A 1000 px
                    // container with 16 px spacing gives (1000 - 80) / 5 = 184 px.
                    int width = (((FlexboxLayout) scanFeedback.container).getWidth() - (spacing * 5)) / 5;
                    int minWidth = ((Number) resourceFunction.invoke(Integer.valueOf(R.dimen.touch_min))).intValue();
                    // Floors the width at touch_min so chips stay tappable. A 200 px container
                    // with 16 px spacing gives (200 - 80) / 5 = 24 px, which is raised to
                    // touch_min.
                    if (width < minWidth) {
                        width = minWidth;
                    }
                    // The width is stored before the callbacks run, so anything sharing this
                    // holder sees the final value while rendering.
                    intHolder.element = width;
                    Object renderChips = ((Ref.ObjectRef) this.context).element;
                    // Rendering comes before the selection refresh. An unset render ref throws the
                    // uninitialized-property exception and the refresh never runs.
                    if (renderChips == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("renderChips");
                        throw null;
                    }
                    ((Function0) renderChips).invoke();
                    Object refreshSelection = ((Ref.ObjectRef) this.fourth).element;
                    if (refreshSelection != null) {
                        ((Function0) refreshSelection).invoke();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("refreshSelection");
                        throw null;
                    }
                }
                return;
            // Foreground branch: a cancelled future skips the lookup and the service start, but
            // still reaches set(null) below.
            default:
                try {
                    if (((CompleterFuture) this.first).isCancelled()) {
                    } else {
                        String uuid = ((UUID) this.second).toString();
                        WorkerEnvironment workerEnvironment = (WorkerEnvironment) this.fourth;
                        workSpec = workerEnvironment.workSpecDao.getWorkSpec(uuid);
                        // Rejects a missing record, or one whose state passes isRetryableStatus.
                        // The exception is caught below and handed to the future instead of
                        // escaping run.
                        if (workSpec == null || WorkerUtils.isRetryableStatus(workSpec.state)) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ((ListenerRegistry) workerEnvironment.foregroundProcessor).startForeground(uuid, (WorkConstraints) this.third);
                        // The intent carries the record's generational id and the same constraints
                        // object given to startForeground. It is started with the stored context.
                        Intent intent = ForegroundIntents.createStartForegroundIntent((Context) this.context, WorkSpecIds.generationalId(workSpec), (WorkConstraints) this.third);
                        ((Context) this.context).startService(intent);
                    }
                    ((CompleterFuture) this.first).set(null);
                    return;
                } catch (Throwable th) {
                    ((CompleterFuture) this.first).setException(th);
                    return;
                }
        }
    }
}
