package app.shared;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A shrunk name of a record reflection helper (app.reflect.DisabledRecordSupport implements it):
 * A(cls) tells whether cls is a record, s its accessor for a component field, t its canonical
 * constructor, x its component names.
 */
public abstract class e {
    public abstract boolean A(Class cls);

    public abstract Method s(Class cls, Field underlyingField);

    public abstract Constructor t(Class cls);

    public abstract String[] x(Class cls);
}
