/*
 * Holds state for a suspended HistoryWindowUseCase.unlockHistory call; l stores the value it
 * receives and calls unlockHistory again with this object.
 */
package app.stocktake2;

public final class ArchiveCheckContinuation extends q5.c_2 {
    public HistoryWindowUseCase owner;
    public Object value;
    public final HistoryWindowUseCase owner2;
    public int label;

    public ArchiveCheckContinuation(HistoryWindowUseCase owner, q5.c_2 completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.value = obj;
        // Sets bit 31 alone and leaves the lower bits as they were, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.unlockHistory(this);
    }
}
