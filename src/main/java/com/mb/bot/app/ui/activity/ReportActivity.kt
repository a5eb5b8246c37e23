/*
 * Lets the user write a report with a contact field and attach up to three images, each uploaded
 * as soon as it is picked. A camera or gallery pick stores the chosen media in selectFile and asks
 * the view model for an upload signature. The uploadSigna observer then uploads that file and, on
 * success, appends the returned URL to both the adapter and imageUrls. On submit, the message and
 * contact are checked, and the URLs are joined with commas and passed to reportSave.
 */
package com.mb.bot.app.ui.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.lxj.xpopup.XPopup
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.databinding.ActivityReportBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.adapter.ReportAdapter
import com.mb.bot.app.ui.viewmodel.ReportViewModel
import com.mb.bot.app.widget.BottomHeadImgDialog
import com.mb.bot.app.widget.CenterApplyPermissionDialog
import com.mb.bot.app.widget.GlideEngine
import com.wc.bot.lib_base.ext.toast

class ReportActivity : BaseActivity<ReportViewModel, ActivityReportBinding>() {

    /**
     * Shows the uploaded image URLs as thumbnails; its indices stay paired with imageUrls.
     */
    val mAdapter by lazy { ReportAdapter() }

    /**
     * Holds the latest picker result, replaced whole on each pick and read only by the uploadSigna
     * observer.
     */
    var selectFile: ArrayList<LocalMedia> = ArrayList()

    /**
     * Collects the server URLs of uploaded images in upload order; they are joined into the
     * submitted image string.
     */
    var imageUrls: ArrayList<String> = ArrayList()

    lateinit var headImgDialog: BottomHeadImgDialog

    var type = 1  // 1相机 2相册

    /**
     * Its confirm button always opens the gallery picker, whichever path showed it.
     */
    lateinit var centerApplyPermissionDialog: CenterApplyPermissionDialog


    companion object {
        /**
         * Launches the screen with no extras, so every visit starts with empty lists.
         */
        fun startAction(context: Context) {
            val intent = Intent(context, ReportActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("举报") { finish() }
        // Must run before any listener can fire, because the click handlers below use both
        // lateinit dialogs.
        initDialog()
        selectFile = ArrayList()
        imageUrls = ArrayList()
        // A horizontal strip suits the at most three thumbnails.
        mBind.feedbackRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBind.feedbackRv.adapter = mAdapter
        mBind.etMessage.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Updates the counter on each edit, e.g. 57 characters shows "57/200", and warns once
            // the length reaches 200.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length >= 200) {
                    "最多只能输入200个字".toast()
                }
                mBind.tvNum.setText(s.length.toString() + "/200")
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        mAdapter.addChildClickViewIds(R.id.ivDel)
        // Removes position i from the adapter and imageUrls together, so the list that gets
        // submitted no longer contains the deleted image.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            mAdapter.remove(i)
            imageUrls.removeAt(i)
        }
        mBind.ivImage.setOnClickListener {
            // The limit is checked against uploaded images only, so a pick still uploading is not
            // counted yet.
            if (mAdapter.data.size < 3) {
                type = 2
                centerApplyPermissionDialog.show()
            } else {
                "最多只能添加三张图片".toast()
            }
        }

        mBind.tvConfirm.setOnClickListener {
            // Message and contact are both required; the first empty one stops the submit with a
            // toast.
            if (mBind.etMessage.text.isNullOrEmpty()) {
                "问题/意见不能为空".toast()
                return@setOnClickListener
            }
            if (mBind.etContact.text.isNullOrEmpty()) {
                "联系方式不能为空".toast()
                return@setOnClickListener
            }
            // Builds a comma-separated list, e.g. ["a", "b"] gives "a,b"; with no images the
            // string stays empty.
            var img = ""
            imageUrls.forEach {
                img = if (img.isEmpty()) {
                    it
                } else {
                    img + "," + it
                }

            }
            // Arguments are in the order contact, message, images.
            mViewModel.reportSave(mBind.etContact.text.toString(), mBind.etMessage.text.toString(), img)

        }

    }


    override fun initObserver() {
        super.initObserver()

        // Each signature emission, requested after a pick, starts one upload of selectFile's first
        // item with its own progress dialog.
        mViewModel.uploadSigna.observe(this) { it ->
            val progressDialog = ProgressDialog(this)
            progressDialog.setTitle("上传图片中...")
            progressDialog.setProgress(0)
            progressDialog.setCancelable(false)
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show()
            // Only the first selected item is read, so this relies on the picker returning exactly
            // one file; an empty result would throw here. The size is read from cutPath, or from
            // realPath when the picture was not cropped.
            val imageSize = MediaUtils.getImageSize(this, selectFile[0].cutPath ?: selectFile[0].realPath)
            selectFile[0].width = imageSize.width
            selectFile[0].height = imageSize.height
            // Uploads realPath even when the size came from cutPath. The signature is passed
            // through, and three callbacks handle progress, success with the URL, and failure.
            mViewModel.uploadFile(
                selectFile[0].realPath, selectFile[0].mimeType, it,
                { progress -> //更新UI,进度之类的
                    progressDialog.setProgress(progress.progress);
                },
                { url -> //成功之后的回调
                    progressDialog.dismiss()
                    // Adapter data and imageUrls are appended together, so index i in the
                    // adapter always matches index i in imageUrls; the delete handler depends on
                    // that pairing.
                    mAdapter.data.add(url)
                    mAdapter.notifyDataSetChanged()
                    imageUrls.add(url)

                },
                {
                    // On failure, neither list changes, so nothing is added to the report.
                    progressDialog.dismiss()
                    "失败".toast()
                })
        }
        // Shows a thank-you toast on a successful save; the screen stays open.
        mViewModel.reportSaveInfo.observe(this) {
            "反馈成功, 谢谢您的反馈".toast()
        }
    }


    private fun initDialog() {
        // Touching outside is disabled, so the sheet closes only through its own actions.
        headImgDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(BottomHeadImgDialog(this)) as BottomHeadImgDialog
        // Opens the camera when permission is granted; otherwise it shows the permission dialog.
        headImgDialog.setPhotographClick {
            if (checkCameraPermission()) {
                camera()
            } else {
                type = 1
                centerApplyPermissionDialog.show()
            }
        }
        headImgDialog.setAlbumClick {
            // Opens the gallery when read permission is granted; otherwise it shows the permission
            // dialog.
            if (!checkGalleryPermission()) {
                type = 2
                centerApplyPermissionDialog.show()
            } else {
                album()
            }
        }

        // Built after headImgDialog's handlers, which reference it only when clicked, so the lateinit
        // is set by then.
        centerApplyPermissionDialog =
            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
                CenterApplyPermissionDialog(
                    this, 2
                )
            ) as CenterApplyPermissionDialog
        centerApplyPermissionDialog.setConfirmClick {
            album()
        }
    }

    private fun camera() {
        // Image-only camera capture with the same size cap as the gallery.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setSelectMaxFileSize(1024 * 10)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The captured result feeds the same signature-then-upload path as a gallery
                    // pick.
                    selectFile = result

                    mViewModel.getUploadSigna(1)
                }

                override fun onCancel() {

                }

            })
    }

    private fun album() {
        // Single selection with direct return, so one tap returns a one-item result.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDirectReturnSingle(true)
            .setSandboxFileEngine(GlideEngine.MeSandboxFileEngine())
            .setSelectMaxFileSize(1024 * 10)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)

            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: ArrayList<LocalMedia>) {
                    selectFile = result
                    // Requests a signature with the same argument as the camera path; the upload
                    // itself happens in the uploadSigna observer.
                    mViewModel.getUploadSigna(1)
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * 检查相机权限
     *
     * @return 是否拥有权限
     */
    private fun checkCameraPermission(): Boolean {
        // Returns true only when the camera permission is currently granted; it never requests it.
        val permission = Manifest.permission.CAMERA

        // 判断权限是否已经授予
        return if (ContextCompat.checkSelfPermission(this, permission)
            == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            false
        }
    }

    /**
     * 检查文件读取权限
     *
     * @return 是否拥有权限
     */
    private fun checkGalleryPermission(): Boolean {

        // Returns true only when external storage read permission is granted; it does not request
        // it.
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE

        // 判断权限是否已经授予
        return if (ContextCompat.checkSelfPermission(this, permission)
            == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            false
        }
    }


}
