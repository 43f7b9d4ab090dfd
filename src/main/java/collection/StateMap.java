/*
 * Wraps SimpleArrayMap so that the public size field follows the entry count after put, removeAt
 * and clear; getKey and getValue are index lookups.
 */
package collection;

import androidx.collection.SimpleArrayMap;

/** AndroidX {@link SimpleArrayMap} under the names its caller uses: field size, getKey = keyAt, getValue = valueAt. */
public final class StateMap extends SimpleArrayMap<Object, Object> {
    /**
     * Refreshed only by the three overrides below, so read it after one of those calls.
     */
    public int size;

    public StateMap(int capacity) { super(capacity); }

    public Object getKey(int index) { return keyAt(index); }

    public Object getValue(int index) { return valueAt(index); }

    @Override
    public Object put(Object key, Object value) {
        // Putting an existing key replaces its value and returns the old one, so size stays the
        // same.
        Object previous = super.put(key, value);
        size = size();
        return previous;
    }

    @Override
    public Object removeAt(int index) {
        Object removed = super.removeAt(index);
        size = size();
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        size = 0;
    }
}
