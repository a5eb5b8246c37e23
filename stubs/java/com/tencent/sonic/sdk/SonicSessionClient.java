// Stand-in for Sonic 3.x SonicSessionClient (not served): the WebView side of a session (the app's
// WebSessionClientImpl implements the load methods).
package com.tencent.sonic.sdk;

import android.os.Bundle;
import java.util.HashMap;

public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** Loads the session's page; false when no session is bound. */
    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    /** Nothing is cached, so a finished page needs no work. */
    public void pageFinish(String url) {
    }

    /** Nothing is cached: null lets the WebView fetch every resource itself. */
    public Object requestResource(String url) {
        return null;
    }

    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    public abstract void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers);
}
