/*
 * Global registry that maps anchor keys to weakly held views and keeps a version counter in a
 * state flow. The counter goes up by one on each registration and on each removal of a key that
 * was present. register and setAnchor forward to registerAnchor, and unregister forwards to
 * unregisterAnchor.
 */
package com.cyrorio.cyravia.ui.tutorial;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.combine.ObservableFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public abstract class TutorialAnchors {

    /** 已注册的教程锚点 */
    public static final LinkedHashMap anchors = new LinkedHashMap();

    /** 锚点注册版本号（每次注册或注销时递增） */
    public static final MutableStateFlow anchorVersion;

    /** 锚点版本号的只读流 */
    public static final ObservableFlow anchorVersionFlow;

    static {
        MutableStateFlow s = StateFlowKt.MutableStateFlow(0);
        anchorVersion = s;
        anchorVersionFlow = new ObservableFlow(s);
    }

    /** 注册一个锚点 */
    public static void registerAnchor(View view, String key) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The WeakReference lets the view be collected while it is still listed. Registering a key
        // again replaces its reference and still raises the version, for example from 3 to 4.
        WeakReference ref = new WeakReference(view);
        anchors.put(key, ref);
        MutableStateFlow flow = anchorVersion;
        flow.compareAndSet(flow.getValue(), ((Number) flow.getValue()).intValue() + 1);
    }

    /** 注销一个锚点 */
    public static void unregisterAnchor(String key) {
        Object removed = anchors.remove(key);
        // Removing a key that was never registered leaves the version as it was, so observers of
        // the flow see no change.
        if (removed != null) {
            MutableStateFlow flow = anchorVersion;
            flow.compareAndSet(flow.getValue(), ((Number) flow.getValue()).intValue() + 1);
        }
    }

    /** Same as {@link #registerAnchor}, under the name StockInFragment calls. */
    public static void register(View view, String key) { registerAnchor(view, key); }

    /** Same as {@link #unregisterAnchor}. */
    public static void unregister(String key) { unregisterAnchor(key); }

    public static void setAnchor(View view, String key) { registerAnchor(view, key); }
}
