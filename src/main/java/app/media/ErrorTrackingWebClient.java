/*
 * Tracks whether a WebView's main-frame load failed and, when the load finishes, shows either an
 * error container or the web view. onPageStarted clears a flag on the owning fragment, either
 * error callback sets it, and onPageFinished reads it. The result therefore depends on WebView
 * calling these in that order for each load. kind 0 uses WebPageFragment.hasLoaded with the
 * binding's leading view; any other kind uses AgreementFragment.initialized with the binding's
 * container view. In both, a set flag means an error occurred.
 */
package app.media;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.shared.AppBarBinding;
import app.shared.ScanFeedback;
import com.cyrorio.cyravia.ui.about.AgreementFragment;
import com.cyrorio.cyravia.ui.common.WebPageFragment;
import F0.z_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * WebViewClient：记录主框架加载错误，加载结束时切换错误视图与 WebView 的显隐。
 *
 * <p>{@code kind=0} 作用于 WebPageFragment，其它值作用于 AgreementFragment。
 */
public final class ErrorTrackingWebClient extends WebViewClient {
    public final int kind;
    // 行为载体：WebPageFragment（kind=0）或 AgreementFragment（其它）
    public final z_2 owner;

    public ErrorTrackingWebClient(int kind, z_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (kind) {
            case 0: {
                // 新一轮加载开始时清除错误标记
                ((WebPageFragment) owner).hasLoaded = false;
                return;
            }
            default: {
                ((AgreementFragment) owner).initialized = false;
                return;
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0: {
                WebPageFragment fragment = (WebPageFragment) owner;
                AppBarBinding binding = fragment.binding;
                // binding must still be non-null when loading finishes; a finish after the view
                // was torn down throws here.
                Intrinsics.checkNotNull(binding);
                // The two visibilities are always opposite: with the flag set the container is
                // VISIBLE (0) and the web view GONE (8), otherwise the reverse.
                LinearLayout pbContainer = (LinearLayout) binding.leading;
                // 出现过错误时显示错误视图，否则显示页面
                pbContainer.setVisibility(fragment.hasLoaded ? 0 : 8);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((WebView) binding.content).setVisibility(!fragment.hasLoaded ? 0 : 8);
                return;
            }
            default: {
                AgreementFragment fragment = (AgreementFragment) owner;
                ScanFeedback binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                LinearLayout pbContainer = (LinearLayout) binding.container;
                // Same toggle as kind 0, driven by the agreement fragment's flag and
                // binding.container.
                pbContainer.setVisibility(fragment.initialized ? 0 : 8);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((WebView) binding.content).setVisibility(!fragment.initialized ? 0 : 8);
                return;
            }
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(error, "error");
                // 仅主框架错误才视为整页失败；子资源错误不影响页面展示
                if (request.isForMainFrame()) {
                    ((WebPageFragment) owner).hasLoaded = true;
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(error, "error");
                // Sub-resource failures leave the flag alone here as well.
                if (request.isForMainFrame()) {
                    ((AgreementFragment) owner).initialized = true;
                    return;
                }
                return;
            }
        }
    }

    /**
     * This deprecated overload carries no request, so every error it reports sets the flag.
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                ((WebPageFragment) owner).hasLoaded = true;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                ((AgreementFragment) owner).initialized = true;
                return;
            }
        }
    }

}
