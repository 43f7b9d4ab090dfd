/*
 * Holds state for a suspended ProductLookup.lookupProduct call, with slots for a barcode and an
 * ArchiveHit; l calls the static lookupProduct, passing owner2 explicitly with a null middle
 * argument.
 */
package app.stocktake2;

public final class LookupContinuation extends q5.c_2 {
    public ProductLookup owner;
    public ArchiveHit archive;
    public String barcode;
    public final ProductLookup owner2;
    public Object result;
    public int label;

    public LookupContinuation(ProductLookup owner, q5.c_2 completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProductLookup.lookupProduct(this.owner2, null, this);
    }
}
