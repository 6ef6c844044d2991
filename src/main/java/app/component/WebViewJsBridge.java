/*
 * Bridge that turns on JavaScript in the given WebView if it is off, then wraps the view in a
 * WebViewDelegate.
 */
package app.component;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final class WebViewJsBridge extends WebBridgeBase {
    @SuppressLint("SetJavaScriptEnabled")
    public WebViewJsBridge(WebView webView) {
        if (!webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        this.delegate = new WebViewDelegate(webView);
    }
}
