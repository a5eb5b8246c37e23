/*
 * Draws a full-screen, four-step guide over a host screen. setType picks the step and re-runs
 * initPopupContent, which swaps the top and bottom artwork and places image overlays at the
 * on-screen positions of the host views passed in. The overlays are tracked in imageViewsToDelete,
 * so each new step, or the bottom button, clears them before redrawing or dismissing. Tapping the
 * background view only calls confirmClick; it changes no step itself.
 */
package com.mb.bot.app.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogNoviceGuideBinding
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.dp2px

class NoviceGuideDialog(
    context: Context,
    private val tvWriting: RTextView,
    private val tvManuscript: RTextView,
    private val tvKeyword: RTextView,
    private val llStepTwo: RLinearLayout,
    private val rvOutline: RecyclerView,
    private val tvNext: RTextView
) : FullScreenPopupView(context) {

    private lateinit var binding: DialogNoviceGuideBinding

    /**
     * Step number from 1 to 4; any other value matches no branch in initPopupContent, so no
     * artwork or overlays are added.
     */
    private var type: Int = 1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_novice_guide
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogNoviceGuideBinding.bind(popupImplView)
        // A new step replaces the overlays of the step shown before it.
        removeOverlays()

        binding.view.setOnClickListener {
            confirmClick()
        }

        val location = IntArray(2)

        when(type){
            4 -> {
                binding.ivTop.setImageResource(R.mipmap.ic_novice_guide_four)
                binding.ivBottom.setImageResource(R.mipmap.ic_know_four)
                // Step 4 never reads a position, so location[1] is still 0. Because initImage adds
                // no highlight for type 4, only the next-button overlay results.
                val offset = dp2px(10f)
                initImage(location[1] + offset)
            }
            3 -> {
                binding.ivTop.setImageResource(R.mipmap.ic_novice_guide_three)
                binding.ivBottom.setImageResource(R.mipmap.ic_know_three)
                val childCount = 3
                // The cast fails if rvOutline has no layout manager.
                val layoutManager = rvOutline.layoutManager as RecyclerView.LayoutManager
                for (i in 0 until childCount) {
                    // Positions not currently laid out return null and are skipped, so fewer than
                    // three highlights can appear.
                    val view = layoutManager.findViewByPosition(i)
                    view?.getLocationOnScreen(location)
                    // This 10dp is subtracted again in initImage for step 3. For example, a row at
                    // y = 500 with 10dp = 30px passes 530 and ends with topMargin 500.
                    val offset = dp2px(10f)
                    view?.height?.let { initImage(location[1] + offset,it) }

                }
            }
            2 -> {
                binding.ivTop.setImageResource(R.mipmap.ic_novice_guide_two)
                binding.ivBottom.setImageResource(R.mipmap.ic_know_two)
                llStepTwo.getLocationOnScreen(location)
                // WRAP_CONTENT lets the dotted image take its own height rather than the block's.
                initImage(location[1], ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            1 -> {
                binding.ivTop.setImageResource(R.mipmap.ic_novice_guide_one)
                binding.ivBottom.setImageResource(R.mipmap.ic_know_one)
                // Each of the three calls also adds its own copy of the next-button image at
                // tvNext, so three identical copies stack there.
                tvWriting.getLocationOnScreen(location)
                initImage(location[1], tvWriting.height)
                tvManuscript.getLocationOnScreen(location)
                initImage(location[1], tvManuscript.height)
                tvKeyword.getLocationOnScreen(location)
                initImage(location[1], tvKeyword.height)
            }
        }
    }

    /**
     * Tracks every overlay added, so the bottom button or the next step can remove them.
     */
    private val imageViewsToDelete = mutableListOf<ImageView>()

    /**
     * Adds the next-button image at tvNext's screen position for every step. Below step 4 it also
     * adds a full-width dotted highlight at y with the given height, which defaults to tvWriting's
     * height at call time.
     */
    private fun initImage(y: Int, height: Int = tvWriting.height){
        val imageView = ImageView(context)
        val nextImageView = ImageView(context)
        val nextImage = when(type) {
            4 -> {
                R.mipmap.ic_know_next_four
            }
            3 -> {
                imageView.setImageResource(R.mipmap.ic_dotted_line_three)
                R.mipmap.ic_know_next_three
            }
            2 -> {
                imageView.setImageResource(R.mipmap.ic_dotted_line_two)
                R.mipmap.ic_know_next_two
            }
            1 -> {
                imageView.setImageResource(R.mipmap.ic_dotted_line_three)
                R.mipmap.ic_know_next_one
            }
            else -> {
                R.mipmap.ic_know_next_one
            }
        }
        nextImageView.setImageResource(nextImage)
        val nextLocation = IntArray(2)
        tvNext.getLocationOnScreen(nextLocation)
        nextImageView.scaleType = ImageView.ScaleType.FIT_XY
        // The size is read now, so tvNext must already be laid out or this overlay has zero size.
        val nextParams = RelativeLayout.LayoutParams(tvNext.width, tvNext.height)
        nextParams.leftMargin = nextLocation[0]
        nextParams.topMargin = nextLocation[1]
        imageViewsToDelete.add(nextImageView)
        if (type < 4){
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            layoutParams.leftMargin = 0
            // These are screen coordinates, so overlays line up with the host views only while
            // clAll's top-left sits at the screen's top-left.
            layoutParams.topMargin = y
            when(type) {
                3 -> {
                    layoutParams.topMargin = y - dp2px(10f)
                    layoutParams.marginStart = dp2px(36f)
                    layoutParams.marginEnd = dp2px(36f)
                }
                2 -> {
                    layoutParams.marginStart = dp2px(12f)
                    layoutParams.marginEnd = dp2px(12f)
                }
                1 -> {
                    layoutParams.marginStart = dp2px(34f)
                    layoutParams.marginEnd = dp2px(34f)
                }
            }
            imageViewsToDelete.add(imageView)
            binding.clAll.addView(imageView, layoutParams)
        }
        // This is set again on every call with the same action; only the last listener is kept.
        binding.ivBottom.setOnClickListener {
            removeOverlays()
            dismiss()
        }
        binding.clAll.addView(nextImageView, nextParams)
    }

    private fun removeOverlays() {
        for (imageView in imageViewsToDelete) {
            binding.clAll.removeView(imageView)
        }
        imageViewsToDelete.clear()
    }

    private var confirmClick: () -> Unit = {}
    fun setConfirmClick(confirmClick: () -> Unit) {
        this.confirmClick = confirmClick
    }

    fun setType(type: Int){
        this.type = type
        // Re-runs the whole setup, including super.initPopupContent and a fresh binding, then
        // redraws the overlays for the new step.
        initPopupContent()
    }

}
