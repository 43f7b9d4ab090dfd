package app.util;

import android.app.Application;

/**
 * The running Application for code without a Context at hand: ViewUtils.getAppContext falls back
 * to it before any context was passed to initAppContext. Null until the application sets it.
 */
public final class AppHolder {
    private AppHolder() {}

    public static volatile Application application;
}
