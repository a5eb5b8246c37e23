// Stand-in for Sonic 3.x SonicConfig (not served): engine options (none are used without a cache).
package com.tencent.sonic.sdk;

public class SonicConfig {
    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
