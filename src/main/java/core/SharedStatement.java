package core;

/** The fragment component as InventoryValuationFragment's injector: its Hilt base class casts the component to it (no members to inject). */
public interface SharedStatement {
}
