// Stand-in for JVerification RequestCallback (carrier one-key sign-in, not served).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
