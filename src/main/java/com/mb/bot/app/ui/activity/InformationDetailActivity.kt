/*
 * Shows the detail page for either a model essay or a material item, chosen by the "type" extra.
 * initView reads the type and the matching bean from the intent, switches between the web view and
 * the material layout, and asks SearchViewModel for details. The observers in initObserver fill
 * the views and copy the favourite flag when those details arrive. The collect button adds or
 * deletes a favourite based on isFavorites, and each result updates the flag, redraws the icon and
 * posts the updated bean on LiveDataEvent.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.core.view.isGone
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.data.enum_.DocType
import com.mb.bot.app.data.enum_.WebType
import com.mb.bot.app.data.response.MaterialBean
import com.mb.bot.app.data.response.ModelEssayBean
import com.mb.bot.app.databinding.ActivityInformationDetailBinding
import com.mb.bot.app.ext.LiveDataEvent
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.viewmodel.SearchViewModel
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class InformationDetailActivity : BaseActivity<SearchViewModel, ActivityInformationDetailBinding>() {

    /**
     * Only one of the two lateinit beans is ever set, depending on mType. Reading the other throws
     * UninitializedPropertyAccessException.
     */
    var mType = ""
    /**
     * 0 means not collected and 1 means collected. collectShow treats any non-zero value as
     * collected, but the click handler matches only 0 or 1.
     */
    var isFavorites = 0
    lateinit var modelEssayBean: ModelEssayBean
    lateinit var materialBean: MaterialBean

    companion object {
        /**
         * Each bean is added only when non-null. The caller must pass the bean that matches type,
         * or the cast in initView throws.
         */
        fun startAction(
            context: Context,
            type: String,
            modelEssayBean: ModelEssayBean? = null,
            materialBean: MaterialBean? = null
        ) {
            context.startActivity(Intent(context, InformationDetailActivity::class.java).apply {
                putExtra("type", type)
                modelEssayBean?.let { putExtra("modelEssayBean", it) }
                materialBean?.let { putExtra("materialBean", it) }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes the string "null", which sends the screen into the material
        // branch.
        mType = intent.getStringExtra("type").toString()

        if (mType == DocType.ModelEssay.type) {
            mBind.llMaterial.gone()
            mBind.webView.visible()
            modelEssayBean = intent.getSerializableExtra("modelEssayBean") as ModelEssayBean
            mToolbar.initBack(modelEssayBean.title) {
                finish()
            }
            // The result arrives through modelEssayDetailData. The page stays empty until then.
            mViewModel.getModelEssayDetail(modelEssayBean.id)

            mBind.imageApply.setOnClickListener {
                // The response is handled in initObserver, which opens DocWebViewActivity for this
                // essay.
                mViewModel.userModelEssay()
            }

        } else {
            mBind.llMaterial.visible()
            mBind.webView.gone()
            materialBean = intent.getSerializableExtra("materialBean") as MaterialBean
            mToolbar.initBack(materialBean.firstTagName) {
                finish()
            }

            mBind.imageApply.setOnClickListener {
                DocWebViewActivity.startAction(this, WebType.Material.type, materialBean.id)
            }

            mViewModel.getMaterialDetail(materialBean.id)
        }

        // Any type other than ModelEssay loads as material, but this handler reacts only to the
        // ModelEssay or Material type strings. With any other type, a click does nothing.
        mBind.imageCollect.setOnClickListener {
            when {
                isFavorites == 0 && mType == DocType.ModelEssay.type -> {
                    mViewModel.collectAdd(modelEssayBean.id, DocType.ModelEssay.type)
                }
                isFavorites == 0 && mType == DocType.Material.type -> {
                    mViewModel.collectAdd(materialBean.id, DocType.Material.type)
                }
                isFavorites == 1 && mType == DocType.ModelEssay.type -> {
                    mViewModel.collectDelete(modelEssayBean.id, DocType.ModelEssay.type)
                }
                isFavorites == 1 && mType == DocType.Material.type -> {
                    mViewModel.collectDelete(materialBean.id, DocType.Material.type)
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.userModelEssayData.observe(this) {
            DocWebViewActivity.startAction(this, WebType.ModelEssay.type, modelEssayBean.id)
        }

        mViewModel.modelEssayDetailData.observe(this) {
            // Replaces the bean from the intent with the fetched one, so later collect calls and
            // events use the server copy.
            modelEssayBean = it
            mBind.webView.loadDataWithBaseURL(
                null,
                modelEssayBean.formatContent,
                "text/html",
                "utf-8",
                null
            )
            isFavorites = modelEssayBean.isFavorites
            collectShow()
        }

        mViewModel.materialBeanDetailData.observe(this) {
            // Uses only the first record and throws if records is empty.
            materialBean = it.records[0]
            mBind.textFirstName.text = materialBean.firstTagName
            mBind.textLastName.text = materialBean.lastTagName
            // Strip newlines before rendering the HTML content; spaces inside tags and between
            // words are kept.
            mBind.textContent.text = Html.fromHtml(
                materialBean.content.replace("\n", ""),
                Html.FROM_HTML_MODE_COMPACT
            )
            isFavorites = materialBean.isFavorites
            collectShow()
        }


        // Updates the bean's own flag before posting it, so listeners on modelEssayEvent or
        // materialEvent receive the new favourite state. postValue delivers on the main thread
        // later.
        mViewModel.collectAddData.observe(this) {
            isFavorites = 1
            collectShow()
            if (mType == DocType.ModelEssay.type) {
                modelEssayBean.isFavorites = 1
                LiveDataEvent.modelEssayEvent.postValue(modelEssayBean)

            } else {
                materialBean.isFavorites = 1
                LiveDataEvent.materialEvent.postValue(materialBean)
            }
        }

        // Mirrors the add observer with the flag set to 0.
        mViewModel.collectDeleteData.observe(this) {
            isFavorites = 0
            collectShow()
            if (mType == DocType.ModelEssay.type) {
                modelEssayBean.isFavorites = 0
                LiveDataEvent.modelEssayEvent.postValue(modelEssayBean)

            } else {
                materialBean.isFavorites = 0
                LiveDataEvent.materialEvent.postValue(materialBean)
            }
        }

    }

    /**
     * Makes the button visible if it is hidden. For example, isFavorites 0 shows
     * ic_detail_collect_delete and 1 shows ic_detail_collect_add.
     */
    fun collectShow() {
        if (mBind.imageCollect.isGone) {
            mBind.imageCollect.visible()
        }
        if (isFavorites == 0) {
            mBind.imageCollect.setImageResource(R.mipmap.ic_detail_collect_delete)
        } else {
            mBind.imageCollect.setImageResource(R.mipmap.ic_detail_collect_add)
        }
    }
}
