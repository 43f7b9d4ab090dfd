package a;

import android.content.Context;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** A shrinker-merged class of library statics: Hilt's FragmentGetContextFix check (y) and Gson's JsonParser.parseString (F). */
public final class a_2 {
    private a_2() {}

    public static boolean y(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }

    public static JsonElement F(String json) { return JsonParser.parseString(json); }
}
