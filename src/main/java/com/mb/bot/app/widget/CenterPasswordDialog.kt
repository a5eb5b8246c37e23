/*
 * Centered popup that collects a six-digit SMS code and a password typed twice, checks them, and
 * passes password and code to a callback the caller sets. The caller sets both callbacks through
 * the setters, and initPopupContent binds the layout and wires every listener. Tapping the
 * get-code button runs the code callback, greys the button out and starts a 60-second countdown.
 * onDismiss clears the three fields, stops the timer and calls onFinish so the button is ready for
 * the next showing.
 */
package com.mb.bot.app.widget

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.method.PasswordTransformationMethod
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogPasswordBinding
import com.wc.bot.lib_base.ext.dp
import com.wc.bot.lib_base.ext.toast

/**
 *    desc   : 设置密码弹窗
 */
class CenterPasswordDialog(context: Context, private val title: String) : CenterPopupView(context) {

    private lateinit var binding: DialogPasswordBinding
    override fun getImplLayoutId() = R.layout.dialog_password

    //确定事件
    private var confirmClick : (String,String)->Unit = {password:String,code:String ->}
    fun setConfirmClick(confirmClick: (String,String)->Unit) {
        this.confirmClick = confirmClick
    }

    /* 60秒计时器 */
    var countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGainCode.text = String.format("%ds 后可重新获取", millisUntilFinished / 1000)
        }
        override fun onFinish() {
            //恢复之前UI
            val colors = intArrayOf(Color.parseColor("#0077FF"), Color.parseColor("#4E8FDE"))
            // Restores the gradient background, white text and zero border, then enables the
            // button again; onDismiss reuses this same reset.
            binding.tvGainCode.helper.setBackgroundColorNormalArray(colors)
            binding.tvGainCode.helper.textColorNormal = Color.parseColor("#FFFFFF")
            binding.tvGainCode.helper.borderWidthNormal = 0.dp
            binding.tvGainCode.isEnabled = true
            binding.tvGainCode.text = "获取验证码"
        }
    }

    //获取验证码事件
    private var codeClick : ()->Unit = {}
    fun setCodeClick(codeClick: ()->Unit) {
        this.codeClick = codeClick
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogPasswordBinding.bind(popupImplView)
        binding.tvTitle.text = title
        binding.tvConfirm.setOnClickListener {
            // regex is a property set when the dialog is built, so it is ready by the time a click
            // runs, even though it is declared further down.
            val matches = regex.matches(binding.etPassword.text.toString())
            // Only the first failed check is toasted, in this order: code "12345" with an empty
            // password shows only the six-digit message. A valid form calls confirmClick without
            // dismissing the dialog.
            when{
                binding.etCode.text.toString().isEmpty()->{"验证码不能为空".toast()}
                binding.etCode.text.toString().length!=6->{"请输入6位短信验证码".toast()}
                binding.etPassword.text.toString().isEmpty()->{"密码不能为空".toast()}
                binding.etRePassword.text.toString().isEmpty()->{"确认密码不能为空".toast()}
                binding.etPassword.text.toString()!=binding.etRePassword.text.toString()->{"密码不一致".toast()}
                // Needs at least one digit, at least one letter and 6 to 18 characters in all, so
                // "abc123" passes and "123456" fails.
                !matches ->{"密码必须为6到18位,且必须包含字母和数字".toast()}
                else->{confirmClick(binding.etPassword.text.toString(),binding.etCode.text.toString()) }
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvGainCode.setOnClickListener {
            codeClick.invoke()
            // Disabled until onFinish runs, so the countdown cannot be started again while it is
            // running.
            binding.tvGainCode.isEnabled = false
            binding.tvGainCode.helper.textColorNormal = Color.parseColor("#BDBEC0")
            binding.tvGainCode.helper.backgroundColorNormal = Color.parseColor("#FFFFFF")
            binding.tvGainCode.helper.borderColorNormal = Color.parseColor("#E1E1E1")
            binding.tvGainCode.helper.borderWidthNormal = 1.dp
            countDownTimer.start()
        }
        binding.cbVisible.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etPassword.transformationMethod = null;
            } else {
                binding.etPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance();
            }
            // Moves the cursor to the end of the text after the display mode changes.
            binding.etPassword.setSelection(binding.etPassword.text.toString().length) //设置光标在最后

        }
        binding.cbReVisible.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etRePassword.transformationMethod = null;
            } else {
                binding.etRePassword.transformationMethod =
                    PasswordTransformationMethod.getInstance();
            }
            binding.etRePassword.setSelection(binding.etRePassword.text.toString().length) //设置光标在最后

        }
    }

    //密码正则 6位到18位 且数字和字母必须包含
    private val regex =  "^(?=.*[0-9])(?=.*[a-zA-Z]).{6,18}$".toRegex()

    override fun onDismiss() {
        super.onDismiss()
        binding.etCode.setText("")
        binding.etPassword.setText("")
        binding.etRePassword.setText("")
        // cancel alone does not call onFinish, so onFinish is called directly to reset the button.
        countDownTimer.cancel()
        countDownTimer.onFinish()
    }

    /**
     * Uses binding, so it only works after initPopupContent has bound the layout.
     */
    fun setTitle(title: String){
        binding.tvTitle.text = title
    }
}
