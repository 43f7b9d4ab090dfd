/*
 * Wraps Kotlin's lazy Sequence.filter. The constructor builds the filtered sequence once and
 * iterator() delegates to it, so the predicate runs only as elements are pulled.
 */
package app.sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's lazy filtering sequence (Sequence.filter) under the name StockSummaryBuilder types. */
public final class FilteredSequence implements Sequence {
    private final Sequence filtered;

    public FilteredSequence(Sequence sequence, Function1 predicate) { filtered = SequencesKt.filter(sequence, predicate); }

    @Override public Iterator iterator() { return filtered.iterator(); }
}
