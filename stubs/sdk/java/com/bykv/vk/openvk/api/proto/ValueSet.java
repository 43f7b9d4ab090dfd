package com.bykv.vk.openvk.api.proto;

/** Stand-in for the CSJ/Pangle ad SDK's ValueSet: values read by int key (see ValueSets). */
public interface ValueSet {
    int intValue(int key);

    boolean booleanValue(int key);

    String stringValue(int key);

    <T> T objectValue(int key, Class<T> type);

    /** A value supplied on demand. */
    interface ValueGetter {
        Object get();
    }
}
