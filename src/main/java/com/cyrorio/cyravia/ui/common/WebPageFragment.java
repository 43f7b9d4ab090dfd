/*
 * Shows one web page under an app bar with a back icon and a title, plus an error panel and a
 * retry button. C inflates the layout and packs the four views into an AppBarBinding held in
 * binding. onViewCreated sets up the web view, its client and listeners, then loads the URL from
 * the arguments. onDestroyView detaches the client, stops loading and drops binding, so binding is
 * only usable between C and onDestroyView.
 */
package com.cyrorio.cyravia.ui.common;

import app.media.ClickDispatcher;
import app.media.ErrorTrackingWebClient;
import app.media.WebBackCallback;

import F0.z_2;

import viewutil.KtxUtils;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorio.cyravia.R;

import app.shared.AppBarBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WebPageFragment extends z_2 {
    public AppBarBinding binding;
    public boolean hasLoaded;

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_web_page, container, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // view the layout lacks.
        int missingId = R.id.appbar;
        View appbarView = KtxUtils.findChildViewById(R.id.appbar, root);
        if (appbarView != null) {
            AppBarBinding appbar = AppBarBinding.bind(appbarView);
            missingId = R.id.btn_web_retry;
            TextView btnRetry = (TextView) KtxUtils.findChildViewById(R.id.btn_web_retry, root);
            if (btnRetry != null) {
                missingId = R.id.ll_web_error;
                LinearLayout llWebError = (LinearLayout) KtxUtils.findChildViewById(R.id.ll_web_error, root);
                if (llWebError != null) {
                    missingId = R.id.wv_web_page;
                    WebView wvWebPage = (WebView) KtxUtils.findChildViewById(R.id.wv_web_page, root);
                    if (wvWebPage != null) {
                        LinearLayout rootLayout = (LinearLayout) root;
                        // The page binding reuses the shared holder: header, retry button, error panel, web view.
                        AppBarBinding pageBinding = new AppBarBinding();
                        pageBinding.header = appbar;
                        pageBinding.action = btnRetry;
                        pageBinding.leading = llWebError;
                        pageBinding.content = wvWebPage;
                        this.binding = pageBinding;
                        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                        return rootLayout;
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        // A layout without any of the four views fails at once instead of later in onViewCreated.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Replacing the client first means that callbacks raised while the load stops reach a
        // plain WebViewClient, not the ErrorTrackingWebClient that was given this fragment.
        AppBarBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((WebView) viewBinding.content).setWebViewClient(new WebViewClient());

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((WebView) viewBinding.content).stopLoading();

        // binding is cleared only after both uses; any later access through checkNotNull would
        // throw.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Shows the app bar's leading icon and sends its clicks to ClickDispatcher case 0 with
        // this fragment.
        AppBarBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ImageView) ((AppBarBinding) viewBinding.header).leading).setVisibility(View.VISIBLE);

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ImageView) ((AppBarBinding) viewBinding.header).leading).setOnClickListener(new ClickDispatcher(0, this));

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TextView titleView = (TextView) ((AppBarBinding) viewBinding.header).content;
        BaseBundle titleArgs = getArguments();
        String title = titleArgs != null ? titleArgs.getString("web_title") : null;
        titleView.setText(title != null ? title : "");

        BaseBundle urlArgs = getArguments();
        String urlValue = urlArgs != null ? urlArgs.getString("web_url") : null;
        // With no web_url argument, an empty string is loaded.
        String url = urlValue != null ? urlValue : "";

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);

        WebView webView = (WebView) viewBinding.content;
        // JavaScript is on, while DOM storage, file access and content access are off.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        webView.setWebViewClient(new ErrorTrackingWebClient(0, this));

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((TextView) viewBinding.action).setOnClickListener(new ClickDispatcher(1, webView));
        // The callback is tied to the view lifecycle owner, so it is removed when this view is
        // destroyed and added again for the next view.
        requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new WebBackCallback(webView, this));
        // Loading comes last, after the client and listeners are set, so the first page events
        // already reach ErrorTrackingWebClient.
        webView.loadUrl(url);
    }
}
