// Stand-in for JsBridge 1.0.4 (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView with a two-way bridge.
// Page side (installed by BridgeWebViewClient when the page has loaded, then the document gets the event
// 'WebViewJavascriptBridgeReady'): window.WebViewJavascriptBridge.callHandler(name, data, callback),
// .send(data, callback), .registerHandler(name, function(data, responseCallback)) and
// .init(function(data, responseCallback)) for the default page handler. Native side: registerHandler,
// setDefaultHandler, callHandler, send. Calls cross through the JavaScript interface "JsBridgeNative" and
// evaluateJavascript.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},handlers={},seq=0,defaultHandler=null;"
            + "function str(d){return d==null?null:(typeof d=='string'?d:JSON.stringify(d));}"
            + "function post(name,data,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + "JsBridgeNative.call(name,str(data),id);}"
            + "window.WebViewJavascriptBridge={init:function(h){defaultHandler=h;},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){post(name,data,cb);},"
            + "send:function(data,cb){post('',data,cb);},"
            + "_reply:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb)cb(data);},"
            + "_handle:function(name,data,id){var h=(name&&handlers[name])||defaultHandler;if(!h)return;"
            + "h(data,function(answer){if(id)JsBridgeNative.reply(id,str(answer));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    /** Scripts sent before the first page load finished; null afterwards. */
    private List<String> startupScripts = new ArrayList<>();
    private long seq;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Messages cross a JavaScript interface here, unlike JsBridge, which passes them through
        // URL loads caught by its WebViewClient.
        addJavascriptInterface(new JsInterface(), "JsBridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page handler registered under handlerName; its answer reaches callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        dispatch(handlerName, data, callBack);
    }

    /** Sends data to the page's default handler (the one given to WebViewJavascriptBridge.init). */
    public void send(String data, CallBackFunction callBack) {
        dispatch(null, data, callBack);
    }

    private void dispatch(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "native_" + (++seq);
            callbacks.put(id, callBack);
        }
        runScript("WebViewJavascriptBridge._handle(" + quote(handlerName) + "," + quote(data) + "," + quote(id) + ");");
    }

    private void runScript(String script) {
        if (startupScripts != null) startupScripts.add(script);
        else evaluateJavascript(script, null);
    }

    void onPageLoaded() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> queued = startupScripts;
        startupScripts = null;
        if (queued != null) {
            for (String script : queued) evaluateJavascript(script, null);
        }
    }

    private static String quote(String s) {
        return s == null ? "null" : JSONObject.quote(s);
    }

    /** The object the page side calls (as JsBridgeNative); calls are handed to the main thread. */
    public class JsInterface {
        @JavascriptInterface
        public void call(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) handler = defaultHandler;
                handler.handler(data, answer -> {
                    if (!callbackId.isEmpty()) {
                        runScript("WebViewJavascriptBridge._reply(" + quote(callbackId) + "," + quote(answer) + ");");
                    }
                });
            });
        }

        @JavascriptInterface
        public void reply(String callbackId, String data) {
            mainHandler.post(() -> {
                CallBackFunction callBack = callbacks.remove(callbackId);
                if (callBack != null) callBack.onCallBack(data);
            });
        }
    }
}
