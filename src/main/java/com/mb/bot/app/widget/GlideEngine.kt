/*
 * Every ImageEngine method first checks the context with assertValidRequest and returns silently
 * if it fails; otherwise it hands the url to Glide. Album covers and grid cells are decoded at
 * fixed sizes and centre-cropped. The single engine is created lazily and returned by
 * createGlideEngine. The crop engine reports back through the fragment's onActivityResult, and the
 * sandbox engine reports through the listener it is given.
 */
package com.mb.bot.app.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.SandboxTransformUtils
import java.io.IOException
import java.util.ArrayList

/**
 * PictureSelector engines: pictures are loaded with Glide, cropped with the framework's Bitmap
 * calls (uCrop is not used) and copied into the app sandbox.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        // This same check comes first in every method below.
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // asBitmap decodes a still image, so an animated cover shows a single frame, scaled to 180
        // × 180 and centre-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).resumeRequests()
    }

    companion object {
        /**
         * by lazy builds the engine once, on first use, with synchronized access;
         * createGlideEngine always returns this one instance.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }

    /**
     * Crops the picture to the centred square when isSquare is set (the whole picture otherwise),
     * writes it as JPEG to destinationUri and hands the result back to PictureSelector the way a
     * crop screen would.
     */
    class ImageFileCropEngine(private val isSquare: Boolean) : CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment,
            srcUri: Uri,
            destinationUri: Uri,
            dataSource: ArrayList<String>?,
            requestCode: Int
        ) {
            val resolver = fragment.requireContext().contentResolver
            val result = Intent()
            try {
                // use closes the input stream after decoding; data that cannot be decoded leaves
                // source null and throws, which ends in the crop-error result.
                val source = resolver.openInputStream(srcUri).use { BitmapFactory.decodeStream(it) }
                    ?: throw IOException("cannot decode $srcUri")
                // For a 4000 × 3000 picture with isSquare, width = height = 3000, offsetX = 500
                // and offsetY = 0, so the middle 3000 × 3000 is kept. Without isSquare both
                // offsets are 0 and the whole picture is copied.
                val width = if (isSquare) minOf(source.width, source.height) else source.width
                val height = if (isSquare) width else source.height
                val offsetX = (source.width - width) / 2
                val offsetY = (source.height - height) / 2
                val cropped = Bitmap.createBitmap(source, offsetX, offsetY, width, height)
                resolver.openOutputStream(destinationUri).use {
                    // openOutputStream can return null; both that case and a failed compress
                    // become an IOException, so the caller gets the error result.
                    if (it == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, it)) {
                        throw IOException("cannot write $destinationUri")
                    }
                }
                // The aspect ratio is width / height: 1.0 for a square crop, and about 1.333 for a
                // 4000 × 3000 picture without isSquare.
                result.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, offsetX)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, offsetY)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, width.toFloat() / height)
                // The result is delivered synchronously on the calling thread, where the decoding
                // and compressing above also ran.
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, result)
            } catch (e: Exception) {
                // Any Exception, not only IOException, is attached under EXTRA_ERROR and reported
                // with RESULT_CROP_ERROR.
                result.putExtra(Crop.EXTRA_ERROR, e)
                fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, result)
            }
        }
    }

    /**
     * Copies a picked file into the app's sandbox directory and reports the copy's path.
     */
    class MeSandboxFileEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(
            context: Context,
            srcPath: String?,
            mimeType: String?,
            call: OnKeyValueResultCallbackListener?
        ) {
            // If call is null, the safe call skips evaluating its arguments, so no copy is made.
            // Otherwise the source path is reported together with the sandbox copy's path.
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType))
        }
    }
}
