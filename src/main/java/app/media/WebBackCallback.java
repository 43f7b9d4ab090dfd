/*
 * Handles back presses by stepping back in the WebView's history while it has any, and otherwise
 * passing the press on to the fragment's activity.
 */
package app.media;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import com.cyrorio.cyravia.ui.common.WebPageFragment;

/**
 * 返回键处理器：WebView 能后退则回退页面，否则交给宿主 Activity 处理返回。
 *
 * <p>{@code it} 为当前 WebView（用于判断能否回退浏览历史），{@code kind} 为所在的 Fragment。
 */
public final class WebBackCallback extends OnBackPressedCallback {
    public final WebView it;
    public final WebPageFragment kind;

    public WebBackCallback(WebView it, WebPageFragment kind) {
        super(true);
        this.it = it;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        WebView webView = this.it;
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // 先停用当前回调，再让宿主 Activity 的返回调度器处理
        setEnabled(false);
        // Once disabled, this callback is skipped by the dispatcher, so the press reaches the next
        // handler instead of recursing here; it stays disabled afterward.
        kind.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

}
