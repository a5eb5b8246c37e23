/*
 * Shows the about-us screen: its toolbar back action closes it, and tapping the phone field opens
 * the system dialer with a fixed number already entered, without placing the call.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.databinding.ActivityAboutUsBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.viewmodel.MineViewModel

class AboutUsActivity : BaseActivity<MineViewModel, ActivityAboutUsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("关于我们") {
            finish()
        }
        mBind.tvPhone.setOnClickListener {
            val dialIntent = Intent(Intent.ACTION_DIAL)
            dialIntent.data = Uri.parse("tel:4000000000")
            startActivity(dialIntent)
        }
    }

    companion object {
        /**
         * Needs no extras, so any context can open the screen.
         */
        fun startAction(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
