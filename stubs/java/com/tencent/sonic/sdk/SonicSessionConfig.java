// Stand-in for Sonic 3.x SonicSessionConfig (not served): session options (none are used without a cache).
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    private SonicSessionConfig() {
    }

    public static class Builder {
        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
