// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeHandler): native handler of a page's
// WebViewJavascriptBridge.callHandler(name, data, callback); the answer given to function goes back to
// the page's callback.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
