package com.lorradex.annotation;

/** Stand-in for the CSJ/Pangle ad SDK's marker annotation on its bridge classes; data only. */
public @interface Marker {
    int[] data();
}
