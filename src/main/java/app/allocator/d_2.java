package app.allocator;

import com.google.gson.internal.$Gson$Types;
import java.lang.reflect.Type;

/** Gson's $Gson$Types (the type helpers of its TypeToken, E3.a_2) under the short names its callers use. */
public final class d_2 {
    private d_2() {}

    public static Type a(Type type) { return $Gson$Types.canonicalize(type); }

    public static Class g(Type type) { return $Gson$Types.getRawType(type); }

    public static boolean d(Type a, Type b) { return $Gson$Types.equals(a, b); }

    public static String j(Type type) { return $Gson$Types.typeToString(type); }
}
