/*
 * Holds state for a suspended ArchiveLookup.checkCanArchive call, with slots for a product, a
 * record id, counts, an index and a flag.
 */
package app.stocktake2;

import app.inventory.Product;

public final class InventoryContinuation extends q5.c_2 {
    public Object stepOne;
    public Object stepTwo;
    public Object result;
    public Product product;
    public Placeholder stocktake;
    public int bookCount;
    public int count;
    public int index;
    public boolean flag;
    public long recordId;
    public Object value;
    public int label;
    public final ArchiveLookup owner;

    public InventoryContinuation(ArchiveLookup owner, q5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) throws CodeException {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, so only this object carries the state of the suspended
        // call; a CodeException from checkCanArchive passes straight out of l.
        return this.owner.checkCanArchive(null, null, this);
    }
}
