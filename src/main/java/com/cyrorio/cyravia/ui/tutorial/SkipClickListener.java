/*
 * Click handler that abandons the running tutorial. It clears the tutorial and step index in
 * TutorialManager's shared state, saves skipped_<key> as true, then calls refresh(true), which
 * publishes null and, if a step was showing, shows the skipped toast instead of writing
 * done_<key>.
 */
package com.cyrorio.cyravia.ui.tutorial;

import android.content.SharedPreferences;
import android.view.View;

import app.tutorial.TutorialState;

/** 跳过当前教程并记录跳过状态 */
public final class SkipClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TutorialId tutorialId = (TutorialId) TutorialManager.state.tutorialId;
        // With no tutorial running the click does nothing. When prefs is null the skip is cleared
        // in memory only and is not saved.
        if (tutorialId != null) {
            TutorialState tutorialState = TutorialManager.state;
            tutorialState.tutorialId = null;
            tutorialState.stepIndex = 0;
            SharedPreferences sharedPreferences = TutorialManager.prefs;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (edit != null) {
                    SharedPreferences.Editor putBoolean = edit.putBoolean("skipped_" + tutorialId.key, true);
                    if (putBoolean != null) {
                        putBoolean.apply();
                    }
                }
            }
            TutorialManager.refresh(true);
        }
    }
}
