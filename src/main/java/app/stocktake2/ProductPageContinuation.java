/*
 * Saved frame for a suspended contribution submission that keeps six text values, a boxed page
 * number and the submitter across steps.
 */
package app.stocktake2;

import suspending.ContinuationFrame;

/** Resumption state of ContributionSubmitter.submit. */
public final class ProductPageContinuation extends ContinuationFrame {
    public String cursor;
    public String query;
    public String brand;
    public String category;
    public String sort;
    public String filter;
    public Object result;
    public ContributionSubmitter stage;
    public Integer page;
    public int label;
    public final ContributionSubmitter owner;

    public ProductPageContinuation(ContributionSubmitter owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All nine leading arguments are null on resume, so the frame passed last is the argument
        // that carries the saved state.
        return this.owner.submit(null, null, null, null, null, null, null, null, null, this);
    }
}
