// Stand-in for XUpdate 2.x UpdateManager (not served): downloads a file into the APK cache
// directory through XUpdate's IUpdateHttpService.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import java.io.File;

public class UpdateManager {
    /** Error code reported to the failure listener for a failed download. */
    public static final int DOWNLOAD_FAILED = 4000;
    private final Context context;
    private final String apkCacheDir;

    private UpdateManager(Context context, String apkCacheDir) {
        this.context = context;
        this.apkCacheDir = apkCacheDir;
    }

    public void download(String downloadUrl, OnFileDownloadListener listener) {
        XUpdate xUpdate = XUpdate.get();
        if (xUpdate.httpService == null) {
            throw new IllegalStateException("XUpdate has no IUpdateHttpService");
        }
        String fileName = Uri.parse(downloadUrl).getLastPathSegment();
        if (fileName == null || fileName.isEmpty()) fileName = "update.apk";
        // The file is downloaded straight through the IUpdateHttpService, with no DownloadService
        // and no progress notification, unlike XUpdate, which runs the download in its own
        // DownloadService.
        xUpdate.httpService.download(downloadUrl, apkCacheDir, fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                listener.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File file) {
                if (listener.onCompleted(file)) {
                    _XUpdate.startInstallApk(context, file);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                xUpdate.onUpdateError(DOWNLOAD_FAILED, throwable);
                listener.onError(throwable);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            String dir = apkCacheDir != null && !apkCacheDir.isEmpty() ? apkCacheDir : context.getCacheDir().getPath();
            return new UpdateManager(context, dir);
        }
    }
}
