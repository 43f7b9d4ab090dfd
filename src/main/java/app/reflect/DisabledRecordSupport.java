/*
 * Record support for a JVM without records. A reports false for every class, and each of the other
 * three lookups throws UnsupportedOperationException with the same reason.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.shared.e;

public final class DisabledRecordSupport extends e {
    private static final String NOT_SUPPORTED_REASON = "Records are not supported on this JVM, this method should not be called";

    /**
     * Because A answers false, a caller that checks it first never reaches the throwing methods.
     */
    @Override
    public final boolean A(Class cls) {
        return false;
    }

    @Override
    public final Method s(Class cls, Field underlyingField) {
        throw new UnsupportedOperationException(NOT_SUPPORTED_REASON);
    }

    @Override
    public final Constructor t(Class cls) {
        throw new UnsupportedOperationException(NOT_SUPPORTED_REASON);
    }

    @Override
    public final String[] x(Class cls) {
        throw new UnsupportedOperationException(NOT_SUPPORTED_REASON);
    }
}
