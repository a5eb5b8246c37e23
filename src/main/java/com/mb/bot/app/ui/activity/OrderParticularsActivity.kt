/*
 * Shows the details of one order. The caller passes the order text, package name, SKU name and
 * status as intent extras through startAction, and the header is filled from them at once. The
 * screen then requests the quota comparison list; when it arrives, the quota type names are
 * grouped into writing, library and proofreading labels. For the package named "校对加油包套餐" the
 * writing and library rows are hidden and a SKU list is requested, whose matching entry fills the
 * proofreading amount. For any other package, refreshSuper uses the SKU name as a duration key and
 * fills all three amount labels from the same quota list.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.data.response.CompareList
import com.mb.bot.app.data.response.ProductSkuListAllBean
import com.mb.bot.app.data.response.QuotaCompareListBean
import com.mb.bot.app.databinding.ActivityOrderParticularsBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.viewmodel.MemberViewModel
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class OrderParticularsActivity : BaseActivity<MemberViewModel, ActivityOrderParticularsBinding>() {
    /**
     * Each of these six labels is built by joining values with newlines. An empty string means
     * nothing has been added yet, so the first value is stored without a leading newline.
     */
    private var writingText = ""
    private var libraryText = ""
    private var proofreadText = ""
    private var writingSuperNumText = ""
    private var librarySuperNumText = ""
    private var proofreadSuperNumText = ""
    /**
     * Holds the latest quota list so refreshSuper can read it. It is assigned in initView, so that
     * must run before the first quotaCompareListData emission reaches the observer.
     */
    private lateinit var mQuotaCompareListBeans: ArrayList<QuotaCompareListBean>
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("订单中心") {
            finish()
        }

        // getStringExtra returns null when the extra is absent, and toString() on that null yields
        // the text "null", so the view shows that word rather than throwing.
        mBind.tvInfo.text = intent.getStringExtra("orderInfo").toString()
        // Status "已完成" gets the first color; every other status, including a missing one, gets the
        // second.
        mBind.tvPayState.setTextColor(
            Color.parseColor(
                if (intent.getStringExtra("orderStatusView")
                        .toString() == "已完成"
                ) "#FF4039" else "#C5CAD4"
            )
        )
        mBind.tvPayState.text = intent.getStringExtra("orderStatusView").toString()
        mQuotaCompareListBeans = arrayListOf()
        // The result arrives through quotaCompareListData in initObserver, which drives the rest
        // of the screen.
        mViewModel.quotaCompareList()
    }

    override fun initObserver() {
        super.initObserver()
        // Fires only after productSkuListAll, which this class calls only in the proofreading
        // package branch below.
        mViewModel.productSkuListAllData.observe(this) {
            val matchingSkus = it.filter { sku ->
                sku.name == intent.getStringExtra("skuName").toString()
            }
            // When no SKU's name equals the "skuName" extra the amount stays empty. When several
            // match, the first one wins.
            mBind.tvProofreadNum.text = matchingSkus.firstOrNull()?.showAmount
        }
        mViewModel.quotaCompareListData.observe(this) {
            // The list is replaced, not appended to, so refreshSuper always reads just the most
            // recent emission.
            mQuotaCompareListBeans.clear()
            mQuotaCompareListBeans.addAll(it.dataDtoList)

            it.dataDtoList.forEach { bean ->
                when (bean.typeName) {
                    "写作" -> {
                        // The *Text accumulators are never cleared in this observer. A second
                        // emission of quotaCompareListData appends the same names again, so the
                        // label shows duplicates.
                        writingText =
                            if (writingText.isEmpty()) {
                                bean.quotaTypeName
                            } else {
                                "$writingText\n${bean.quotaTypeName}"
                            }
                    }
                    "文库" -> {
                        libraryText =
                            if (libraryText.isEmpty()) {
                                bean.quotaTypeName
                            } else {
                                "$libraryText\n${bean.quotaTypeName}"
                            }
                    }
                    "校对" -> {
                        proofreadText =
                            if (proofreadText.isEmpty()) {
                                bean.quotaTypeName
                            } else {
                                "$proofreadText\n${bean.quotaTypeName}"
                            }
                    }
                }
            }

            mBind.tvWriting.text = writingText
            mBind.tvLibrary.text = libraryText
            mBind.tvProofread.text = proofreadText

            // This check uses the "name" extra, while the other branch keys off "skuName". Here
            // refreshSuper is skipped, so tvProofreadNum is written only by the SKU observer, and
            // tvWritingNum and tvLibraryNum keep whatever they already held.
            if ("校对加油包套餐" == intent.getStringExtra("name")) {
                mBind.llWriting.gone()
                mBind.llLibrary.gone()
                mBind.tvTitle.visible()
                // The id is passed through as given; the response lands in productSkuListAllData.
                mViewModel.productSkuListAll("1622846167011393541")
                mBind.ivHead.setImageResource(R.mipmap.ic_order_cheer_top)
            } else {
                refreshSuper(intent.getStringExtra("skuName").toString())
            }
        }
    }

    /**
     * Turns a duration name into per-type amounts by reading one column (oneMonth, threeMonth,
     * sixMonth, sevenDayActivity or oneYear) from each stored bean. Writing and library values
     * accumulate one per line, but proofreading keeps only the last matching bean. Example: for
     * "3个月" with writing beans whose threeMonth is "10" and "20" and proofreading beans with "5"
     * and "8", the labels become "10\n20" and "8". A name that matches no branch leaves all three
     * labels empty.
     */
    private fun refreshSuper(name: String) {
        // Reset on each call so a repeated call does not stack values left from an earlier run.
        writingSuperNumText = ""
        librarySuperNumText = ""
        proofreadSuperNumText = ""
        mQuotaCompareListBeans.forEach { bean ->
            when (name) {
                "1个月", "连续包月" -> {
                    when (bean.typeName) {
                        "写作" -> {
                            writingSuperNumText =
                                if (writingSuperNumText.isEmpty()) {
                                    bean.oneMonth
                                } else {
                                    "$writingSuperNumText\n${bean.oneMonth}"
                                }
                        }
                        "文库" -> {
                            librarySuperNumText =
                                if (librarySuperNumText.isEmpty()) {
                                    bean.oneMonth
                                } else {
                                    "$librarySuperNumText\n${bean.oneMonth}"
                                }
                        }
                        "校对" -> {
                            // Plain assignment, not a join, so a later proofreading bean
                            // overwrites an earlier one.
                            proofreadSuperNumText = bean.oneMonth
                        }
                    }
                }
                "3个月" -> {
                    when (bean.typeName) {
                        "写作" -> {
                            writingSuperNumText =
                                if (writingSuperNumText.isEmpty()) {
                                    bean.threeMonth
                                } else {
                                    "$writingSuperNumText\n${bean.threeMonth}"
                                }
                        }
                        "文库" -> {
                            librarySuperNumText =
                                if (librarySuperNumText.isEmpty()) {
                                    bean.threeMonth
                                } else {
                                    "$librarySuperNumText\n${bean.threeMonth}"
                                }
                        }
                        "校对" -> {
                            proofreadSuperNumText = bean.threeMonth
                        }
                    }
                }
                "6个月" -> {
                    when (bean.typeName) {
                        "写作" -> {
                            writingSuperNumText =
                                if (writingSuperNumText.isEmpty()) {
                                    bean.sixMonth
                                } else {
                                    "$writingSuperNumText\n${bean.sixMonth}"
                                }
                        }
                        "文库" -> {
                            librarySuperNumText =
                                if (librarySuperNumText.isEmpty()) {
                                    bean.sixMonth
                                } else {
                                    "$librarySuperNumText\n${bean.sixMonth}"
                                }
                        }
                        "校对" -> {
                            proofreadSuperNumText = bean.sixMonth
                        }
                    }
                }
                "7天" -> {
                    when (bean.typeName) {
                        "写作" -> {
                            writingSuperNumText =
                                if (writingSuperNumText.isEmpty()) {
                                    bean.sevenDayActivity
                                } else {
                                    "$writingSuperNumText\n${bean.sevenDayActivity}"
                                }
                        }
                        "文库" -> {
                            librarySuperNumText =
                                if (librarySuperNumText.isEmpty()) {
                                    bean.sevenDayActivity
                                } else {
                                    "$librarySuperNumText\n${bean.sevenDayActivity}"
                                }
                        }
                        "校对" -> {
                            proofreadSuperNumText = bean.sevenDayActivity
                        }
                    }
                }
                "1年" -> {
                    when (bean.typeName) {
                        "写作" -> {
                            writingSuperNumText =
                                if (writingSuperNumText.isEmpty()) {
                                    bean.oneYear
                                } else {
                                    "$writingSuperNumText\n${bean.oneYear}"
                                }
                        }
                        "文库" -> {
                            librarySuperNumText =
                                if (librarySuperNumText.isEmpty()) {
                                    bean.oneYear
                                } else {
                                    "$librarySuperNumText\n${bean.oneYear}"
                                }
                        }
                        "校对" -> {
                            proofreadSuperNumText = bean.oneYear
                        }
                    }
                }
            }
        }
        // Written even when empty, which clears any earlier text in these views.
        mBind.tvWritingNum.text = writingSuperNumText
        mBind.tvLibraryNum.text = librarySuperNumText
        mBind.tvProofreadNum.text = proofreadSuperNumText
    }

    companion object {
        /**
         * The only shown place that sets all four extras, and its keys must match the ones read in
         * initView and initObserver. skuName serves both as the SKU name to match and as the
         * duration key for refreshSuper.
         */
        fun startAction(
            context: Context,
            orderInfo: String,
            name: String,
            skuName: String,
            orderStatusView: String
        ) {
            val intent = Intent(context, OrderParticularsActivity::class.java)
            intent.putExtra("orderInfo", orderInfo)
            intent.putExtra("name", name)
            intent.putExtra("skuName", skuName)
            intent.putExtra("orderStatusView", orderStatusView)
            context.startActivity(intent)
        }
    }
}
