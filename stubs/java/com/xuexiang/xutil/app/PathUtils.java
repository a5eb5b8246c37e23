// Stand-in for XUtil's PathUtils (not served): the app's external cache directory, or the internal
// one when there is no external storage.
package com.xuexiang.xutil.app;

import android.content.Context;
import com.blankj.utilcode.util.Utils;
import java.io.File;

public final class PathUtils {
    private PathUtils() {
    }

    public static String getAppExtCachePath() {
        Context context = Utils.getApp();
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }
}
