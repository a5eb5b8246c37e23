// Stand-in for JVerification PreLoginListener (carrier one-key sign-in, not served).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, JSONObject json);
}
