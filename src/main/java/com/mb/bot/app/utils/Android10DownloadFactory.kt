package com.mb.bot.app.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.callback.UriFactory

/**
 * Where a download is written: on Android 10+ a new entry in the shared Downloads collection
 * (MediaStore), below that a file named fileName in the app's external Downloads files dir.
 */
class Android10DownloadFactory(context: Context, private val fileName: String) : UriFactory(context) {

    override fun insert(response: Response): Uri {
        // Each call inserts a new MediaStore entry. A failed insert ends the download with an
        // IOException.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                // Only type/subtype is kept, so "text/plain; charset=utf-8" is stored as
                // "text/plain".
                response.body?.contentType()?.let { put(MediaStore.MediaColumns.MIME_TYPE, "${it.type}/${it.subtype}") }
            }
            context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("MediaStore insert failed for $fileName")
        } else {
            // The app-specific directory needs no storage permission and is removed together with
            // the app.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?: throw IOException("external storage unavailable")
            dir.mkdirs()
            Uri.fromFile(File(dir, fileName))
        }
    }
}
