/*
 * Holds state for a suspended isRewardedHistoryEnabled call: l keeps the value it is handed in
 * result, sets bit 31 of label and calls that method again with itself.
 */
package app.stocktake2;

public final class ArchiveLookupStepContinuation extends q5.c_2 {
    public Object result;
    public final HistoryWindowUseCase owner;
    public int label;

    public ArchiveLookupStepContinuation(HistoryWindowUseCase owner, q5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isRewardedHistoryEnabled(this);
    }
}
