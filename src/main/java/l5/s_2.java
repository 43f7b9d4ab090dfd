package l5;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Kotlin's empty List (kotlin.collections.EmptyList) under the short name its callers use: the type
 * itself (callers type variables with it and pass it on as a List), a its one instance.
 */
public final class s_2 extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final s_2 a = new s_2();

    private s_2() {}

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
