/*
 * Shows an agreement page in a WebView. C inflates fragment_agreement, requires an app bar, an
 * error layout and the WebView, and keeps them in a ScanFeedback binding. L picks the title and
 * page path from the "kind" argument, disables JavaScript, sets an ErrorTrackingWebClient and
 * loads the page under the origin of the base address. D swaps the client, stops loading and drops
 * the binding.
 */
package com.cyrorio.cyravia.ui.about;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.cyrorio.cyravia.R;

import java.util.LinkedHashMap;

import flow.x_2;

import pages.AgreementRowClickListener;
import pages.AgreementUrls;
import pages.AgreementWebViewClient;

import app.shared.AppBarBinding;
import app.shared.ScanFeedback;

import app.media.ErrorTrackingWebClient;

public final class AgreementFragment extends Hilt_AgreementFragment {
    public ScanFeedback binding;

    public boolean initialized;

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_agreement, container, false);
        // Each required view is looked up in turn; the first missing one is reported below.
        int missingId = R.id.appbar;
        View appBarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appBarView != null) {
            AppBarBinding appBar = AppBarBinding.bind(appBarView);
            missingId = R.id.ll_agreement_error;
            LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_agreement_error);
            if (errorLayout != null) {
                missingId = R.id.wv_agreement;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.wv_agreement);
                if (webView != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new ScanFeedback(root, appBar, errorLayout, webView);
                    return root;
                }
            }
        }
        // missingId names the first absent view; for example, it is wv_agreement when the app bar
        // and the error layout both exist.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void L(View view, Bundle savedInstanceState) {
        final ScanFeedback vb = binding;
        ((ImageView) ((AppBarBinding) vb.appBar).backButton).setVisibility(View.VISIBLE);
        ((ImageView) ((AppBarBinding) vb.appBar).backButton).setOnClickListener(new AgreementRowClickListener(this, 0));
        final String kind = (getArguments() != null) ? getArguments().getString("kind") : null;
        // Any kind other than "privacy" or "membership", including a missing argument, gets the
        // user agreement title. The page path comes from AgreementUrls.urls under the same key,
        // falling back to x_2.C with "user" when the key is not in the map.
        final String key = kind !=  null  ? kind : "user";
        ((TextView) ((AppBarBinding) vb.appBar).titleView).setText(key.equals("privacy") ? R.string.about_privacy_policy : (key.equals("membership"))  ?  R.string.about_membership_agreement : R.string.about_user_agreement);
        ((WebView) vb.wvAgreement).getSettings().setJavaScriptEnabled(false);
        ((WebView) vb.wvAgreement).setWebViewClient(new ErrorTrackingWebClient(1, this));
        ((LinearLayout) vb.llAgreementError).setOnClickListener(new AgreementRowClickListener(this, 1));
        WebView webView = (WebView) vb.wvAgreement;
        LinkedHashMap urls = AgreementUrls.urls;
        String path = (String) urls.get(key);
        if (path == null) {
            path = (String) x_2.C("user", urls);
        }
        String base = G5.e.C0("https://api.vendor.example/").toString();
        // Strip trailing slashes, then cut the address down to scheme and host.
        int end = base.length();
        // Example: a base ending in "//" loses both slashes, and a base made only of slashes
        // becomes empty.
        while (end > 0 && base.charAt(end - 1) == '/') {
            end--;
        }
        String origin = base.substring(0, end);
        int pathStart = -1;
        int schemeEnd = G5.e.j0(origin, "://", 0, false, 6);
        if (schemeEnd >= 0) {
            pathStart = G5.e.i0(origin, '/', schemeEnd + 3, 4);
        }
        // When either index is negative, origin keeps the whole trimmed base.
        if (pathStart >= 0) {
            origin = origin.substring(0, pathStart);
        }
        // The page URL is the origin, then "/agreements/", then the path from the map, then a
        // fixed v query parameter.
        webView.loadUrl(origin + "/agreements/" + path + "?v=20261116d");
    }

    @Override
    public final void D() {
        super.D();
        // Replacing the client before stopLoading sends any later callbacks to a fresh
        // AgreementWebViewClient instead of the ErrorTrackingWebClient that was built with this
        // fragment.
        final ScanFeedback vb = binding;
        ((WebView) vb.wvAgreement).setWebViewClient(new AgreementWebViewClient());
        ((WebView) vb.wvAgreement).stopLoading();
        binding = null;
    }
}
