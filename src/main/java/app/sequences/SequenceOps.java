/*
 * Static helpers: filter wraps a sequence in a lazy FilteredSequence, and toList drains a sequence
 * into a list, evaluating any pending filter along the way.
 */
package app.sequences;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's Sequence.filter / toList under the names StockSummaryBuilder uses. */
public final class SequenceOps {
    private SequenceOps() {}

    public static FilteredSequence filter(Sequence sequence, Function1 predicate) { return new FilteredSequence(sequence, predicate); }

    public static List toList(Sequence sequence) { return SequencesKt.toList(sequence); }
}
