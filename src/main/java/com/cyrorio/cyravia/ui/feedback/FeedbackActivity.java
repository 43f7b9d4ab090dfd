/*
 * Returns a new FeedbackFragment from createFragment; Hilt generates the injecting base class over
 * BaseAppActivity.
 */
package com.cyrorio.cyravia.ui.feedback;

import F0.z_2;

import app.activity.BaseAppActivity;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseAppActivity.class)
public final class FeedbackActivity extends Hilt_FeedbackActivity {
    @Override
    public final z_2 createFragment() {
        return new FeedbackFragment();
    }
}
