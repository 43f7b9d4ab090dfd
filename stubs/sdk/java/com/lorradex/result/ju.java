package com.lorradex.result;

/** Stand-in for the CSJ/Pangle ad SDK's express banner ad; the stand-in loader never gives one. */
public interface ju {
}
