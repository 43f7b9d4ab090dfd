/*
 * Toggles one id in a shared selection set on each click, then runs the refresh callback held in a
 * shared ref. Every chip built with the same set and ref therefore edits one common selection.
 */
package app.inventory.ui;

import android.view.View;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ChipClickListener implements View.OnClickListener {
    public final Set selection;
    public final long id;
    public final Ref.ObjectRef refreshRef;

    public ChipClickListener(Set selection, long id, Ref.ObjectRef refreshRef) {
        this.selection = selection;
        this.id = id;
        this.refreshRef = refreshRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Set set = this.selection;
        Long idValue = Long.valueOf(this.id);
        // add returns false when the id is already present, so clicks on id 7 alternate between
        // adding and removing it.
        if (!set.add(idValue)) {
            set.remove(idValue);
        }
        // The refresh ref must be filled before the first click, because by this point the set has
        // already changed.
        Object refreshSelection = this.refreshRef.element;
        if (refreshSelection != null) {
            ((Function0) refreshSelection).invoke();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("refreshSelection");
            throw null;
        }
    }
}
