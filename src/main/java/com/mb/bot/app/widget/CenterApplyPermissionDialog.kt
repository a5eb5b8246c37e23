/*
 * Shows a centered popup explaining why album and camera access is needed; type picks the message,
 * confirm runs the caller's callback then dismisses, and cancel only dismisses.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogApplyPermissionBinding

// 申请相册和相机权限 弹窗
//type 1 更换头像 2 反馈问题
class CenterApplyPermissionDialog(
    context: Context,
    private val type: Int
) : CenterPopupView(context) {

    private lateinit var binding: DialogApplyPermissionBinding
    //确定
    private var confirmClick: (() -> Unit) = {}
    fun setConfirmClick(confirmClick: (() -> Unit)) {
        this.confirmClick = confirmClick
    }

    override fun initPopupContent() {
        super.initPopupContent()

        binding = DialogApplyPermissionBinding.bind(popupImplView)

        // Any type other than 1 or 2 matches no branch and keeps the message text from the layout.
        when(type){
            1 ->{
                binding.tvMessage.text = "请允许示例应用使用您的相册和相机权限，用于上传头像或互动图片"
            }
            2 ->{
                binding.tvMessage.text = "请允许示例应用使用您的相册和相机权限，用于上传反馈问题图片"
            }
        }

        binding.tvConfirm.setOnClickListener {
            confirmClick.invoke()
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_apply_permission
    }
}
