/*
 * Holds state for a suspended ArchiveHost.runLookupStep call: l stores the value it receives in
 * result, sets bit 31 of label and calls runLookupStep again with itself.
 */
package app.stocktake2;

public final class ArchiveLookupContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final ArchiveHost owner;

    public ArchiveLookupContinuation(ArchiveHost owner, q5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runLookupStep(this);
    }
}
