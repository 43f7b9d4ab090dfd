/*
 * Process-wide tutorial controller. start, setFlag and setAnchor each change the shared
 * TutorialState, call its evaluate, then call refresh, which republishes the current step as a
 * TutorialUiState, or null, on stateFlow. When refresh sees the value go from a step to null, it
 * either shows the skipped toast or writes done_<key> and shows the done toast. Preferences come
 * from initPrefs, which start calls, and completion can be saved only after that.
 */
package com.cyrorio.cyravia.ui.tutorial;

import flow.CollectionUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.combine.ObservableFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.cyrorio.cyravia.R;

import java.util.LinkedHashMap;

import app.tutorial.TutorialState;

public abstract class TutorialManager {

    /** Application 级 Context */
    public static Context appContext;
    /** SharedPreferences（用于持久化跳过/完成状态） */
    public static SharedPreferences prefs;

    /** 教程状态（内存态） */
    public static final TutorialState state = new TutorialState();

    /** 供 UI 观察的 State Flow（null 表示无教程） */
    public static final MutableStateFlow stateFlow;

    /** UI 状态观察流（只读） */
    public static final ObservableFlow uiState;

    /** 供外部观察的锚点状态 */
    public static final MutableStateFlow anchorKey;

    /** 锚点状态观察流（只读） */
    public static final ObservableFlow anchorKeyState;

    static {
        MutableStateFlow s = StateFlowKt.MutableStateFlow(null);
        stateFlow = s;
        uiState = new ObservableFlow(s);

        MutableStateFlow a = StateFlowKt.MutableStateFlow(null);
        anchorKey = a;
        anchorKeyState = new ObservableFlow(a);
    }

    /** 初始化 SharedPreferences */
    public static void initPrefs(Context context) {
        // Only a call made while appContext is null does anything. If getApplicationContext
        // returns null, both fields stay null and a later call tries again.
        if (appContext == null) {
            appContext = context.getApplicationContext();
            SharedPreferences sp = null;
            if (appContext != null) {
                // Mode 0 is Context.MODE_PRIVATE.
                sp = appContext.getSharedPreferences("tutorial_prefs", 0);
            }
            prefs = sp;
        }
    }

    /**
     * 通知条件达成
     *
     * @param key 条件标识
     */
    public static void setFlag(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        state.getClass();
        ((LinkedHashMap) state.flags).put(key, value);
        state.evaluate();
        refresh(false);
    }

    /**
     * 设置当前锚点
     *
     * @param key 锚点标识
     */
    public static void setAnchor(String key) {
        // The same key goes to both the observable anchorKey flow and the in-memory state before
        // evaluate runs.
        anchorKey.setValue(key);
        state.anchorKey = key;
        state.evaluate();
        refresh(false);
    }

    /** 刷新 UI 状态 */
    public static void refresh(boolean markSkipped) {
        MutableStateFlow flow = stateFlow;
        TutorialUiState old = (TutorialUiState) flow.getValue();
        TutorialId id = (TutorialId) state.tutorialId;
        // A null id, or a stepIndex for which getOrNull yields no step, makes next null, which
        // clears the UI state.
        TutorialStep step = id != null ? (TutorialStep) CollectionUtils.getOrNull(id.steps, state.stepIndex) : null;
        boolean active = (id != null && step != null);
        TutorialUiState next = active ? new TutorialUiState(id, state.stepIndex, step) : null;
        // MutableStateFlow skips a value equal to the current one, so TutorialUiState.equals
        // decides whether a refresh at the same step reaches collectors.
        flow.setValue(next);

        // Only a change from a shown step to none counts as the end of a tutorial; calling refresh
        // again while the value is already null does nothing more.
        if (old != null && flow.getValue() == null) {
            Context context = appContext;
            if (context != null) {
                // A skip returns before the done_ flag is written, so on this path a skipped
                // tutorial is never marked done.
                if (markSkipped) {
                    Toast.makeText(context, R.string.tutorial_skipped, 0).show();
                    return;
                }
                SharedPreferences sp = prefs;
                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();
                    if (editor != null) {
                        // For STOCK_ADJUST the name built here is done_stock_adjust.
                        StringBuilder sb = new StringBuilder();
                        sb.append("done_");
                        sb.append(old.tutorialId.key);
                        SharedPreferences.Editor put = editor.putBoolean(sb.toString(), true);
                        if (put != null) {
                            put.apply();
                        }
                    }
                }
                // The done toast is shown even when prefs is null and nothing was saved.
                Toast.makeText(context, R.string.tutorial_done, 0).show();
            }
        }
    }

    /** 启动指定教程 */
    public static void start(Context context, TutorialId id) {
        // stepIndex and anchorKey are reset, so a restart in the middle of a tutorial begins at
        // its first step, while the flags map is left as it was.
        Intrinsics.checkNotNullParameter(id, "id");
        initPrefs(context);
        state.getClass();
        state.tutorialId = id;
        state.stepIndex = 0;
        state.anchorKey = null;
        state.evaluate();
        refresh(false);
    }
}
