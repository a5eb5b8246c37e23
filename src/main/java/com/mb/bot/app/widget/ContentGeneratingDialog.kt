/*
 * Shows a full-screen popup whose progress bar and two weighted views animate from 0 to 99 over
 * about 20 seconds. initPopupContent resets the bar and schedules ten batches on the main-thread
 * handler, and each batch, through updateProgress, posts ten steps of one percent. On later shows,
 * onShow runs initPopupContent again so the animation restarts, and onDismiss drops any steps
 * still pending.
 */
package com.mb.bot.app.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import com.lxj.xpopup.impl.FullScreenPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogContentGeneratingBinding

class ContentGeneratingDialog(context: Context) : FullScreenPopupView(context) {

    var confirmClick: () -> Unit = {}

    private lateinit var binding: DialogContentGeneratingBinding

    /**
     * The first onShow sets this to false, and from then on each onShow calls initPopupContent
     * again.
     */
    var isFirst = true

    /**
     * Runs the progress steps; a new show or a dismiss drops the steps still pending.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun initPopupContent() {
        super.initPopupContent()
        handler.removeCallbacksAndMessages(null)

        binding = DialogContentGeneratingBinding.bind(popupImplView)

        binding.progress.progress = 0

        val oneParams = binding.viewOne.layoutParams as? LinearLayout.LayoutParams
        val twoParams = binding.viewTwo.layoutParams as? LinearLayout.LayoutParams
        oneParams?.weight = 0f
        binding.viewOne.layoutParams = oneParams

        twoParams?.weight = 100f
        binding.viewTwo.layoutParams = twoParams

        // Ten steps of 10% each, one every two seconds
        for (i in 0..9) {
            handler.postDelayed({
                updateProgress(oneParams,twoParams,i * 10, (i * 10) + 10)
            }, ((i+1)*2000).toLong())
        }
    }

    /**
     * Posts one step for each value from start until end, 30 ms apart. For start 30 the bar reads
     * 30 through 39 over 270 ms, so the last value it ever reaches is 99.
     */
    private fun updateProgress(oneParams: LinearLayout.LayoutParams?,twoParams: LinearLayout.LayoutParams?,start: Int, end: Int) {
        for (i in start until end) {
            handler.postDelayed({
                binding.progress.progress = i
                oneParams?.weight = i.toFloat()
                binding.viewOne.layoutParams = oneParams

                twoParams?.weight = (100f - i)
                binding.viewTwo.layoutParams = twoParams
            }, ((i-start) * 30).toLong())
        }
    }

    override fun onShow() {
        super.onShow()
        if(!isFirst) {
            initPopupContent()
        }
        isFirst = false
    }

    override fun onDismiss() {
        super.onDismiss()
        handler.removeCallbacksAndMessages(null)
    }

    override fun getImplLayoutId() = R.layout.dialog_content_generating
}
