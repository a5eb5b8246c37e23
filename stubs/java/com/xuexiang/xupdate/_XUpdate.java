// Stand-in for XUpdate 2.x _XUpdate (not served): opens the system installer for a downloaded APK.
// From Android 7 the file is shared through the app's FileProvider "<package>.fileprovider".
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.FileProvider;
import java.io.File;

public final class _XUpdate {
    /** Error code reported to the failure listener when the installer can't be opened. */
    public static final int INSTALL_FAILED = 5000;

    private _XUpdate() {
    }

    public static void startInstallApk(Context context, File apkFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            // silentInstall is never read here, whereas XUpdate tries a root silent install when
            // it is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            XUpdate.get().onUpdateError(INSTALL_FAILED, e);
        }
    }
}
