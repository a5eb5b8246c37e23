// Stand-in for XUpdate 2.x OnFileDownloadListener (not served).
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    /** Returns true to have the downloaded APK installed. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
