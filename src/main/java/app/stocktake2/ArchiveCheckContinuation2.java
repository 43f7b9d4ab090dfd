package app.stocktake2;

/**
 * Re-enters fetchContributionStatus with a null first argument, so only this continuation carries state.
 */
public final class ArchiveCheckContinuation2 extends q5.c_2 {
    public Object result;
    public int label;
    public final ContributionStatusFetcher owner;

    public ArchiveCheckContinuation2(ContributionStatusFetcher owner, q5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchContributionStatus(null, this);
    }
}
