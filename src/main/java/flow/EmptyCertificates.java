/*
 * One shared, immutable, always-empty list. Its four static fields name the same instance, and the
 * private constructor keeps it the only one. Because size is 0, AbstractList iterates over nothing
 * and reports it equal to any empty list.
 */
package flow;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** Kotlin's empty list (kotlin.collections.EmptyList, an internal final object) under the names its callers read. */
public final class EmptyCertificates extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyCertificates INSTANCE = new EmptyCertificates();
    public static final EmptyCertificates EMPTY = INSTANCE;
    public static final EmptyCertificates emptyList = INSTANCE;
    public static final EmptyCertificates mDefault = INSTANCE;

    private EmptyCertificates() {}

    /**
     * Every index throws, 0 and negatives included: get(0) reports index 0.
     */
    @Override public Object get(int index) { throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + "."); }

    @Override public int size() { return 0; }

    @Override public String toString() { return "[]"; }
}
