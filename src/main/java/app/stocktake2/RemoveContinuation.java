package app.stocktake2;

/**
 * Re-enters lookupArchive with a null first argument, so only this continuation carries state back.
 */
public final class RemoveContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final ArchiveLookup owner;

    public RemoveContinuation(ArchiveLookup owner, q5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookupArchive(null, this);
    }
}
