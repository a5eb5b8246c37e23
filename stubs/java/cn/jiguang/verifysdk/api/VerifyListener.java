// Stand-in for JVerification VerifyListener (carrier one-key sign-in, not served).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
