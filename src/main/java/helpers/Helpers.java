package helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** View helpers for adapters. */
public final class Helpers {

    private Helpers() {
    }

    /** Inflates layout with the inflater of parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Appends number and then c to sb and returns the text. */
    public static String appendNumberAndChar(StringBuilder sb, int number, char c) {
        sb.append(number);
        sb.append(c);
        return sb.toString();
    }
}
