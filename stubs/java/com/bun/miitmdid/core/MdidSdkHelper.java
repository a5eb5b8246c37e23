// Stand-in for the MSA OAID SDK's MdidSdkHelper (device identifiers, not served; native in the real
// SDK): a plain stand-in. This device is not supported, so InitSdk answers 1008612 and gives no ids.
package com.bun.miitmdid.core;

import android.content.Context;
import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230516;
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    /** Accepts any non-empty certificate text. */
    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.isEmpty();
    }

    public static void setGlobalTimeout(long timeout) {
    }

    public static int InitSdk(Context context, boolean isSDKLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        // The listener is never called here, unlike the real SDK, which reports the ids through
        // it.
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
