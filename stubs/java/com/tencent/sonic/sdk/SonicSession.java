// Stand-in for Sonic 3.x SonicSession (not served): one page; once its client is ready the page's
// URL is loaded into the WebView as it is.
package com.tencent.sonic.sdk;

public class SonicSession {
    private final String url;
    private SonicSessionClient sessionClient;

    SonicSession(String url) {
        this.url = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (sessionClient != null) return false;
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    /** Ends the session: its client is unbound, so the session no longer loads into that WebView. */
    public void destroy() {
        if (sessionClient != null) sessionClient.bindSession(null);
    }

    boolean onClientReady() {
        sessionClient.loadUrl(url, null);
        return true;
    }
}
