// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.CallBackFunction): receives an answer across the bridge
// (the page's answer to BridgeWebView.callHandler/send, or a native handler's answer to the page).
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
