// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.DefaultHandler): handles page calls whose handler name
// is not registered (and WebViewJavascriptBridge.send); it answers with no data.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        // This answers null, unlike JsBridge's DefaultHandler, which answers with fixed text.
        if (function != null) function.onCallBack(null);
    }
}
