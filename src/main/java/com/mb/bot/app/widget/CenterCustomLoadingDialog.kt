/*
 * Centered popup that only shows an animated loading image. Its binding is created when the popup
 * content is initialised, and Glide then decodes the GIF resource into the image view.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogCustomLoadingBinding

class CenterCustomLoadingDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogCustomLoadingBinding
    var confirmClick: ((cdkey: String) -> Unit) = {
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_loading
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogCustomLoadingBinding.bind(popupImplView)
        // asGif makes Glide decode the resource as an animated GifDrawable rather than a single
        // still frame.
        val requestBuilder: RequestBuilder<GifDrawable> =
            Glide.with(context).asGif().load(R.mipmap.gif_loading)
        requestBuilder.into(binding.imageLoading)

    }

}
