/*
 * Null-tolerant generic array helpers built on one linear search. contains and containsAll both go
 * through indexOf, which matches by identity or by equals.
 */
package com.lorradex.util;

import android.support.annotation.Nullable;

@com.lorradex.annotation.Marker(data = {0, 1, 1858, 72})
public class ArrayUtils {

    public static <T> boolean isEmpty(@Nullable T[] tArr) {
        return tArr == null || tArr.length == 0;
    }

    public static <T> boolean contains(@Nullable T[] tArr, T t) {
        return indexOf(tArr, t) != -1;
    }

    // A null or empty second array counts as contained. A null first array makes any nonempty
    // second array fail, because each contains call returns false.
    public static <T> boolean containsAll(@Nullable T[] tArr, T[] tArr2) {
        if (tArr2 == null) {
            return true;
        }
        for (T t : tArr2) {
            if (!contains(tArr, t)) {
                return false;
            }
        }
        return true;
    }

    public static <T> int indexOf(@Nullable T[] tArr, T t) {
        if (tArr == null) {
            return -1;
        }
        int i = 0;
        while (true) {
            if (i >= tArr.length) {
                i = -1;
                break;
            } else if (tArr[i] == t || (tArr[i] != null && tArr[i].equals(t))) {
                break;
            } else {
                i++;
            }
        }
        return i;
    }
}
