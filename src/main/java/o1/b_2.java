package o1;

import androidx.work.impl.constraints.ConstraintListener;

/** WorkManager's ConstraintListener under its shrunk name. */
public interface b_2<T> extends ConstraintListener<T> {
}
