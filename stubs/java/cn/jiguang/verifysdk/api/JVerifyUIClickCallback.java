// Stand-in for JVerification JVerifyUIClickCallback (carrier one-key sign-in, not served).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
