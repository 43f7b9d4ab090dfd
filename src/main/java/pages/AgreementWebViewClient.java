package pages;

import android.webkit.WebViewClient;

/** Plain WebViewClient the agreement page swaps in before its view goes away. */
public final class AgreementWebViewClient extends WebViewClient {
}
