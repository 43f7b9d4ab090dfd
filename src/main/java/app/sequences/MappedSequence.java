package app.sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's lazy mapping sequence (Sequence.map) under the name StockSummaryBuilder builds; the int is the call site's kind tag. */
public final class MappedSequence implements Sequence {
    private final Sequence mapped;

    public MappedSequence(Sequence sequence, Function1 transform, int kind) { mapped = SequencesKt.map(sequence, transform); }

    @Override public Iterator iterator() { return mapped.iterator(); }
}
