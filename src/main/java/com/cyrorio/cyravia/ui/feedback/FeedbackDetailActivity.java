/*
 * Builds a FeedbackDetailFragment and passes it the feedback id that this activity was started
 * with.
 */
package com.cyrorio.cyravia.ui.feedback;

import F0.z_2;

import app.activity.BaseAppActivity;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseAppActivity.class)
public final class FeedbackDetailActivity extends Hilt_FeedbackDetailActivity {
    @Override
    public final z_2 createFragment() {
        z_2 baseFragment = new FeedbackDetailFragment();
        Bundle bundle = new Bundle();
        // Copies the intent's "feedback_id" extra under the key "id", which the fragment reads;
        // the value is 0 when the extra is absent.
        bundle.putLong("id", getIntent().getLongExtra("feedback_id", 0L));
        baseFragment.V(bundle);
        return baseFragment;
    }
}
