// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebViewClient): the WebViewClient of a
// BridgeWebView; when a page has loaded it installs the page side of the bridge
// (window.WebViewJavascriptBridge) and sends the calls made before the load.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * There is no shouldOverrideUrlLoading here, which JsBridge's client uses to receive page
 * messages.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onPageLoaded();
    }
}
