// Stand-in for JVerification JVerificationInterface (carrier one-key sign-in, not served): a plain
// stand-in. init succeeds, but this device can't do carrier sign-in: checkVerifyEnable is false
// and preLogin/loginAuth answer CODE_NOT_AVAILABLE, so the app uses its own login screens.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    public static final int CODE_INIT_SUCCESS = 8000;
    public static final int CODE_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "one-key login is not available";
    private static boolean initSuccess;

    private JVerificationInterface() {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = true;
        callback.onResult(CODE_INIT_SUCCESS, "init success");
    }

    public static void setDebugMode(boolean debug) {
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /**
     * Always false in this stub. The real SDK answers from the current network.
     */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(boolean enableSms, Context context, int timeout, PreLoginListener listener) {
        listener.onResult(CODE_NOT_AVAILABLE, NOT_AVAILABLE, null);
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(CODE_NOT_AVAILABLE, NOT_AVAILABLE, null, null);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }
}
