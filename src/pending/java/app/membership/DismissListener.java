package app.membership;

import H5.d0_2;
import android.content.DialogInterface;
import kotlin.jvm.internal.Ref;

/**
 * Dismiss handler that shares a mutable job slot with the dialog's creator.
 */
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
                // Read at dismiss time, so a job stored after construction is still seen.
                d0_2 job = (d0_2) this.holder.element;
                // A null element means nothing is pending, and dismissing does nothing.
                if (job != null) {
                    job.b(null);
                    return;
                }
                return;
            case 1:
                d0_2 job2 = (d0_2) this.holder.element;
                if (job2 != null) {
                    job2.b(null);
                    return;
                }
                return;
            case 2:
                d0_2 job3 = (d0_2) this.holder.element;
                if (job3 != null) {
                    job3.b(null);
                    return;
                }
                return;
            default:
                d0_2 job4 = (d0_2) this.holder.element;
                if (job4 != null) {
                    job4.b(null);
                    return;
                }
                return;
        }
    }
}
