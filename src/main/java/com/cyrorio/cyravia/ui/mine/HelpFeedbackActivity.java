/*
 * Hosts the help-and-feedback screen. The activity supplies a new HelpFeedbackFragment through
 * createFragment and wraps each lifecycle callback in LaunchManager and PageManger trace calls.
 * Each public onX override records its events, then calls a matching helper (injectOnCreate,
 * tracedOnStart and so on) that records them again and calls the superclass callback, so the
 * superclass call always runs innermost. componentManager creates the component holder lazily, and
 * both generatedComponent and injectOnCreate use it. The saved-state holder that onCreate gets
 * from it is cleared in onDestroy.
 */
package com.cyrorio.cyravia.ui.mine;

import app.activity.BaseAppActivity;
import app.contribution.ActivityMembersInjector;
import app.hilt.util.UiUtils;

import component.ActivityComponentHolder;

import F0.z_2;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

public final class HelpFeedbackActivity extends BaseAppActivity implements GeneratedComponentManager {
    public static final int REQUEST_NONE = 0;
    /**
     * Written only inside componentManager under componentManagerLock; volatile so that a thread
     * skipping the lock still sees a fully built holder.
     */
    public volatile ActivityComponentHolder componentManager;
    /**
     * Assigned in injectOnCreate only when the application implements GeneratedComponentManager,
     * otherwise it stays null, which is why onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HelpFeedbackActivity() {
        // Registers a listener built from this activity and the selector 18; androidx runs such
        // listeners when the activity's context becomes available during its onCreate.
        addOnContextAvailableListener(new ActivityMembersInjector(this, 18));
    }

    public final void injectOnCreate(final Bundle bundle) {
        final HelpFeedbackActivity helpFeedbackActivity = this;
        LaunchManager.onTracePage(helpFeedbackActivity, "page_onCreate", true);
        PageManger.onTracePageBegin(helpFeedbackActivity, "onCreate", true);
        super.onCreate(bundle);
        // The && short-circuits, so the holder is fetched and stored only for a
        // GeneratedComponentManager application; default creation extras are attached only when
        // its isInvalid() returns true.
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(helpFeedbackActivity, "onCreate", true);
    }

    public final void tracedOnRestart() {
        final HelpFeedbackActivity helpFeedbackActivity = this;
        LaunchManager.onTracePage(helpFeedbackActivity, "page_onReStart", true);
        super.onRestart();
    }

    public final void tracedOnResume() {
        final HelpFeedbackActivity helpFeedbackActivity = this;
        PageManger.onTracePageBegin(helpFeedbackActivity, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(helpFeedbackActivity, "onResume", true);
        LaunchManager.onTracePage(helpFeedbackActivity, "page_onResume", false);
    }

    public final void tracedOnStart() {
        final HelpFeedbackActivity helpFeedbackActivity = this;
        LaunchManager.onTracePage(helpFeedbackActivity, "page_onStart", true);
        PageManger.onTracePageBegin(helpFeedbackActivity, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(helpFeedbackActivity, "onStart", true);
    }

    public final void tracedOnStop() {
        final HelpFeedbackActivity helpFeedbackActivity = this;
        LaunchManager.onTracePage(helpFeedbackActivity, "page_onStop", true);
        super.onStop();
    }

    public final void tracedOnPause() {
        final HelpFeedbackActivity helpFeedbackActivity = this;
        PageManger.onTracePageBegin(helpFeedbackActivity, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(helpFeedbackActivity, "onPause", true);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final HelpFeedbackActivity helpFeedbackActivity = this;
        // ViewModels obtained here without an explicit factory use whatever Z5.d_2.t builds from
        // this activity and the superclass's default factory.
        return Z5.d_2.t(helpFeedbackActivity, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        final HelpFeedbackActivity helpFeedbackActivity = this;
        // Going through componentManager() means the first caller, from any path, creates the
        // holder.
        return helpFeedbackActivity.componentManager().generatedComponent();
    }

    @Override
    public final z_2 createFragment() {
        // Returns a new fragment on every call, typed as z_2, the return type of the overridden
        // method.
        return new HelpFeedbackFragment();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The outer begin/end pair brackets injectOnCreate, which opens and closes its own pair
        // around super.onCreate, so PageManger receives begin, begin, end, end.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        injectOnCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first; the holder is then cleared only if onCreate stored one.
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        // Pause records no LaunchManager event, only the nested PageManger begin/end pairs around
        // super.onPause.
        tracedOnPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        // Restart and stop record only the LaunchManager event, once here and once in the helper,
        // with no PageManger pair.
        tracedOnRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        tracedOnResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Resume sends its LaunchManager event last, after the page trace closes, and passes false
        // where the other callbacks pass true.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        tracedOnStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        tracedOnStop();
    }

    /** 双重检查加锁，懒创建组件管理器。 */
    public final ActivityComponentHolder componentManager() {
        // The unlocked check avoids taking the lock once the holder exists; the second check
        // inside the lock stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager;
    }
}
