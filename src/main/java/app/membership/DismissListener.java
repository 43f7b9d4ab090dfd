/*
 * Dismiss callback that cancels a coroutine Job kept in a shared Kotlin Ref holder, so work tied
 * to a dialog stops when the dialog closes. The holder is read at dismiss time, not at
 * construction, so whoever owns the Ref can store, replace or clear the job afterwards.
 */
package app.membership;

import kotlinx.coroutines.Job;
import android.content.DialogInterface;
import kotlin.jvm.internal.Ref;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Ref.ObjectRef holder;
    public final int kind;

    public DismissListener(Ref.ObjectRef ref, int kind) {
        this.kind = kind;
        this.holder = ref;
    }

    // Every dialog kind cancels the pending job held in holder when dismissed.
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // An empty holder is allowed: the dialog may be dismissed before any job was
                // stored, and then nothing is cancelled.
                Job job = (Job) this.holder.element;
                if (job != null) {
                    job.cancel(null);
                    return;
                }
                return;
            case 1:
                Job job2 = (Job) this.holder.element;
                if (job2 != null) {
                    job2.cancel(null);
                    return;
                }
                return;
            case 2:
                Job job3 = (Job) this.holder.element;
                if (job3 != null) {
                    job3.cancel(null);
                    return;
                }
                return;
            default:
                Job job4 = (Job) this.holder.element;
                if (job4 != null) {
                    job4.cancel(null);
                    return;
                }
                return;
        }
    }
}
