/*
 * from wraps the given SparseArray without copying it and build() returns that same object, so
 * reads see later puts; a null array reads as empty.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

/**
 * Stand-in for the CSJ/Pangle ad SDK's bridge helper: from(array).build() reads a SparseArray as
 * a ValueSet. A missing or mistyped value reads as 0, false or null.
 */
public final class ValueSets implements ValueSet {
    public static final ValueSet EMPTY = new ValueSets(new SparseArray<>());
    public static final Function<SparseArray<Object>, Object> EMPTY_HANDLER = values -> null;

    private final SparseArray<?> values;

    private ValueSets(SparseArray<?> values) {
        this.values = values;
    }

    public static ValueSets from(SparseArray<?> values) {
        return new ValueSets(values != null ? values : new SparseArray<>());
    }

    public ValueSet build() {
        return this;
    }

    @Override
    public int intValue(int key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    @Override
    public boolean booleanValue(int key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    @Override
    public String stringValue(int key) {
        return objectValue(key, String.class);
    }

    @Override
    public <T> T objectValue(int key, Class<T> type) {
        Object v = values.get(key);
        return type.isInstance(v) ? type.cast(v) : null;
    }
}
