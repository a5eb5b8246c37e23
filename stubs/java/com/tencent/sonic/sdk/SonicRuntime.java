// Stand-in for Sonic 3.x SonicRuntime (not served): the host's side of the engine (the app's
// HostSonicRuntime extends it). This engine keeps no cache, so it only holds the context.
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
