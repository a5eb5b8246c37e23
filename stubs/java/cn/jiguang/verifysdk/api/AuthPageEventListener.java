// Stand-in for JVerification AuthPageEventListener (carrier one-key sign-in, not served).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String msg);
}
