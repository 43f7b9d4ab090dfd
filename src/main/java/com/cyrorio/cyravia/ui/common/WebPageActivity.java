/*
 * Hosts a WebPageFragment and copies the intent's url and title extras into its arguments. Each
 * lifecycle override wraps the superclass call in PageManger begin/end traces and LaunchManager
 * page events. onResume sends its LaunchManager event, with false, only after the superclass has
 * resumed.
 */
package com.cyrorio.cyravia.ui.common;

import F0.z_2;

import app.activity.BaseAppActivity;

import android.os.Bundle;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

public final class WebPageActivity extends BaseAppActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final z_2 createFragment() {
        z_2 fragment = new WebPageFragment();
        Bundle args = new Bundle();
        String url = this.getIntent().getStringExtra("url");
        // A missing extra becomes an empty string, so the fragment's arguments always hold both
        // keys.
        args.putString("web_url", url != null ? url : "");
        String title = this.getIntent().getStringExtra("title");
        args.putString("web_title", title != null ? title : "");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Tracing runs before super.onCreate, so the begin event comes ahead of all of the
        // superclass's creation work.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        boolean isAgree = true;
        PageManger.onTracePageBegin(this, "onCreate", isAgree);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", isAgree);
    }

    @Override
    public final void onPause() {
        boolean isAgree = true;
        PageManger.onTracePageBegin(this, "onPause", isAgree);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", isAgree);
    }

    @Override
    public final void onRestart() {
        // Restart and stop send only a LaunchManager event, with no PageManger pair.
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        boolean isAgree = true;
        PageManger.onTracePageBegin(this, "onResume", isAgree);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", isAgree);
        isAgree = false;
        LaunchManager.onTracePage(this, "page_onResume", isAgree);
    }

    @Override
    public final void onStart() {
        boolean isAgree = true;
        LaunchManager.onTracePage(this, "page_onStart", isAgree);
        PageManger.onTracePageBegin(this, "onStart", isAgree);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", isAgree);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
