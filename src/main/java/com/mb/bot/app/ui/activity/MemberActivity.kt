/*
 * Shows a membership center with three pager pages (the user's own quota, membership packages and
 * booster packs) that share one set of quota labels, one price line and one set of payment buttons
 * outside the pager. Data loads in a chain: quotaCompareList fills the category labels and
 * triggers userQuotaByUserId, whose result triggers productSkuListAll, which loads the packages
 * and then requests the booster list. viewPagerIndex records the active page, and it decides which
 * texts the shared labels show and which adapter's selection is paid for. Payment creates an
 * order, hands it to WeChat or Alipay, and on success calls queryOrder; paySuccessInfo then
 * updates the cached user and closes the screen.
 */
package com.mb.bot.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.TimeUtils
import com.mb.bot.app.APP
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.enum_.PayType
import com.mb.bot.app.data.message.WxPayMessage
import com.mb.bot.app.data.response.CompareList
import com.mb.bot.app.data.response.PayResult
import com.mb.bot.app.data.response.QuotaCompareListBean
import com.mb.bot.app.databinding.ActivityMemberBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.adapter.MemberCheerAdapter
import com.mb.bot.app.ui.adapter.MemberSuperAdapter
import com.mb.bot.app.ui.viewmodel.MemberViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.wc.bot.lib_base.ext.allActivity
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import kotlin.reflect.KProperty1
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberActivity : BaseActivity<MemberViewModel, ActivityMemberBinding>() {

    /**
     * Position last picked in the booster grid. It is read again when page 2 is reselected, to
     * rebuild the pay text.
     */
    private var cheerIndex = 0
    /**
     * Position last picked in the package list. Page 1 and the package observer use it to rebuild
     * the pay text.
     */
    private var superIndex = 0
    /**
     * Mirrors the pager position (0, 1 or 2). It is set from the intent first, then by
     * onPageSelected, and it gates which texts may overwrite the shared labels.
     */
    private var viewPagerIndex = 0

    /**
     * Holds the user's own amounts as newline-joined lines, built by the userQuotaByUserIdInfo
     * observer and shown on page 0.
     */
    private var writingNumText = ""//写作配额
    private var libraryNumText = ""//文库配额
    private var proofreadNumText = ""//校对配额

    //超级配额
    private var writingSuperNumText = ""//写作配额
    /**
     * These are rebuilt by refreshSuper for the selected package and shown on page 1.
     */
    private var librarySuperNumText = ""//文库配额
    private var proofreadSuperNumText = ""//校对配额

    /**
     * Starts with a fixed amount so page 2 shows something before any pack is clicked. The click
     * listener replaces it with the pack's showAmount.
     */
    private var proofreadCheerNumText = "150000字"//加油包配额

    /**
     * Level names joined from the compare list's quotaTypeName values, one line per matching row.
     */
    private var writingText = ""//写作级别
    private var libraryText = ""//文库级别
    private var proofreadText = ""//校对级别
    private var savedAmount = 0f
    /**
     * Assigned in initView before quotaCompareList is requested, so both the observer and
     * refreshSuper find it initialized.
     */
    private lateinit var mQuotaCompareListBeans:ArrayList<QuotaCompareListBean>

    /**
     * Saved from orderPayInfo and later passed to queryOrder after a payment success on either
     * channel.
     */
    var orderNumber = ""

    /**
     * Created on first access, which happens in initRecyclerView or in the listener setup in
     * initView.
     */
    val mSuperAdapter: MemberSuperAdapter by lazy {
        MemberSuperAdapter()
    }

    val mCheerAdapter: MemberCheerAdapter by lazy {
        MemberCheerAdapter()
    }

    /**
     * For the package at position, picks the period column named by the package's name through a
     * property reference, and reads it from every compare row. Rows for 文库 and 写作 are joined with
     * newlines. For example, name "3个月" selects threeMonth, and two 写作 rows holding "A" and "B"
     * give "A\nB". Afterwards only that package is marked selected.
     */
    private fun refreshSuper(position: Int) {
        // Cleared first so repeated calls don't keep appending to the previous package's lines.
        writingSuperNumText = ""//写作配额
        librarySuperNumText = ""//文库配额
        proofreadSuperNumText = ""//校对配额
        val subscriptionCycle = mapOf(
            "7天" to QuotaCompareListBean::sevenDayActivity,
            "1个月" to QuotaCompareListBean::oneMonth,
            "3个月" to QuotaCompareListBean::threeMonth,
            "6个月" to QuotaCompareListBean::sixMonth,
            "1年" to QuotaCompareListBean::oneYear
        )

        for (bean in mQuotaCompareListBeans) {
            // The lookup depends only on the clicked package, so it gives the same property for
            // every row.
            val property: KProperty1<QuotaCompareListBean, String?>? = subscriptionCycle[mSuperAdapter.data[position].name]
            when (bean.typeName) {
                "校对" -> {
                    // Plain assignment, unlike the other two cases, so only the last 校对 row's
                    // value remains.
                    proofreadSuperNumText = property?.get(bean).toString() // 对于"typeName"为"校对"的情况
                }
                "文库" -> {
                    val propertyValue = property?.get(bean).toString()
                    if (librarySuperNumText.isEmpty()) {
                        librarySuperNumText = propertyValue // 对于"typeName"为"文库"的情况
                    } else {
                        librarySuperNumText = "$librarySuperNumText\n$propertyValue"
                    }
                }
                "写作" -> {
                    val propertyValue = property?.get(bean).toString()
                    if (writingSuperNumText.isEmpty()) {
                        writingSuperNumText = propertyValue // 对于"typeName"为"写作"的情况
                    } else {
                        writingSuperNumText = "$writingSuperNumText\n$propertyValue"
                    }
                }
            }
        }

        // Labels are only overwritten when the membership page is active, so the "my quota" page
        // keeps the user's own amounts and the booster page its pack amount.
        if (viewPagerIndex == 1) {
            mBind.tvWritingNum.text = writingSuperNumText
            mBind.tvLibraryNum.text = librarySuperNumText
            mBind.tvProofreadNum.text = proofreadSuperNumText
        }
        // Every flag is cleared before one is set, because the pay button buys the first selected
        // item it finds.
        for (bean in mSuperAdapter.data) {
            bean.selected = false
        }
        mSuperAdapter.data[position].selected = true
        mSuperAdapter.notifyDataSetChanged()
    }

    /**
     * Fills the header from the cached user, builds the pager and lists, wires the listeners, and
     * starts the data chain. viewPagerIndex must come from the intent before initViewPager, which
     * jumps to that page.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("会员中心") {
            finish()
        }

        mQuotaCompareListBeans = arrayListOf()
        viewPagerIndex = intent.getIntExtra("viewPagerIndex", 0)
        if (!UserInfoCache.getUser()?.nickName.isNullOrEmpty()) {
            mBind.tvName.text = UserInfoCache.getUser()!!.nickName
        } else {
            // Without a nickname, characters 3 to 6 of the phone are masked, e.g. "12345678901"
            // becomes "123****8901".
            mBind.tvName.text =
                StringBuilder(UserInfoCache.getUser()!!.phone).replace(3, 7, "****")
                    .toString()
        }

        // An empty or missing expireTime counts as not a member: ordinary badge, no expiry line,
        // and the open button shown.
        if (UserInfoCache.getUser()?.expireTime.isNullOrEmpty()) {
            mBind.ivVip.setImageDrawable(resources.getDrawable(R.mipmap.ic_mine_vip_ordinary))
            gone(mBind.tvVipTime)
            visible(mBind.tvOpenVip)
        } else {
            mBind.ivVip.setImageDrawable(resources.getDrawable(R.mipmap.ic_mine_vip_super))
            // Keeps the first ten characters of expireTime, and adds the auto-renew note when
            // isSubscribe is set.
            mBind.tvVipTime.text =
                "到期时间: ${UserInfoCache.getUser()!!.expireTime.subSequence(0, 10)}${if (UserInfoCache.getUser()!!.isSubscribe) "（连续包月）" else ""}"
            visible(mBind.tvVipTime)
            gone(mBind.tvOpenVip)
        }

        initViewPager()

        initRecyclerView()

        // First request of the chain; each observer below requests the next set of data.
        mViewModel.quotaCompareList()

        // Picking a booster pack shows its amount in the proofread label, makes it the only
        // selected pack, stores cheerIndex and recomputes the pay text and the saving line.
        mCheerAdapter.setOnItemClickListener { _, _, position ->
            proofreadCheerNumText = mCheerAdapter.data[position].showAmount
            mBind.tvProofreadNum.text = proofreadCheerNumText
            for (bean in mCheerAdapter.data) {
                bean.selected = false
            }
            mCheerAdapter.data[position].selected = true
            mCheerAdapter.notifyDataSetChanged()

            cheerIndex = position
            mBind.tvPay.text = "立即支付 ¥${formatFloat(mCheerAdapter.data[cheerIndex].price,2)}"
            // savedAmount is the amount saved: for example, 39 minus 29.9 gives 9.1, shown as
            // "(已省¥9.10)". The savings line is hidden when there is no saving.
            savedAmount = mCheerAdapter.data[cheerIndex].originPrice-mCheerAdapter.data[cheerIndex].price
            if (savedAmount>0f){
                mBind.tvOriginPrice.text = "(已省¥${formatFloat(savedAmount,2)})"
                visible(mBind.tvOriginPrice)
            } else {
                gone(mBind.tvOriginPrice)
            }
        }

        mBind.tvServiceAgreement.setOnClickListener {
            AgreementActivity.startAction(this)
        }

        // Only switches the page; onPageSelected then restyles the shared views for page 1.
        mBind.tvOpenVip.setOnClickListener {
            mBind.viewPager.currentItem = 1
        }

        // refreshSuper runs first, so the labels and the selection follow the click before the
        // price line is rebuilt from superIndex.
        mSuperAdapter.setOnItemClickListener { _, _, position ->
            refreshSuper(position)
            superIndex = position

            mBind.tvPay.text = "立即支付 ¥${formatFloat(mSuperAdapter.data[superIndex].price,2)}"
            savedAmount = mSuperAdapter.data[superIndex].originPrice-mSuperAdapter.data[superIndex].price
            if (savedAmount>0f){
                mBind.tvOriginPrice.text = "(已省¥${formatFloat(savedAmount,2)})"
                visible(mBind.tvOriginPrice)
            } else {
                gone(mBind.tvOriginPrice)
            }
        }

        // On page 1 a user with isSubscribe set can't buy a package, but booster packs on page 2
        // are still allowed. Otherwise the first selected item of the active page's adapter is
        // ordered with the current payType.
        mBind.llPay.setOnClickListener {
            if (UserInfoCache.getUser()!!.isSubscribe && viewPagerIndex == 1){
                toast("您已开通连续包月会员，如需购买请先关闭自动续订。")
                return@setOnClickListener
            }

            val pay = if (viewPagerIndex==1) mSuperAdapter.data.filter { it.selected } else mCheerAdapter.data.filter { it.selected }
            if (pay.isNotEmpty()){
                mViewModel.orderPay(pay[0].id,payType)
            } else {
                toast("请选择购买套餐")
            }
        }

        // Both method rows only act when the choice changes. They swap the two check icons and
        // store the new type in payType.
        mBind.llWeChat.setOnClickListener {
            if (payType != PayType.WeChat.type) {
                payType = PayType.WeChat.type
                mBind.imageWeChat.setImageResource(R.mipmap.ic_pay_select)
                mBind.imageAliPay.setImageResource(R.mipmap.ic_pay_unselect)
            }
        }
        mBind.llAliPay.setOnClickListener {
            if (payType != PayType.AliPay.type) {
                payType = PayType.AliPay.type
                mBind.imageWeChat.setImageResource(R.mipmap.ic_pay_unselect)
                mBind.imageAliPay.setImageResource(R.mipmap.ic_pay_select)
            }
        }
    }

    /**
     * Delivered by EventBus on the main thread while the activity is registered between onStart
     * and onStop. It confirms the order saved from orderPayInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WxPayMessage) {
        toast("支付成功")
        mViewModel.queryOrder(orderNumber,payType)
    }

    /**
     * Defaults to Alipay, matching a layout where the Alipay row starts selected; it is sent with
     * both orderPay and queryOrder.
     */
    var payType:Int = PayType.AliPay.type

    /**
     * Tags the message that the Alipay worker thread posts to mHandler.
     */
    private val SDK_PAY_FLAG = 1

    /**
     * Runs on the main looper, so the toasts and queryOrder happen on the UI thread even though
     * payV2 returns on a worker thread. msg.obj is the map from payV2, wrapped in PayResult.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            @Suppress("unchecked_cast")
            if (msg.what == SDK_PAY_FLAG) {
                @Suppress("unchecked_cast")
                val result =
                    PayResult((msg.obj as Map<String, String>))
                val resultStatus = result.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    toast("支付成功")
                    mViewModel.queryOrder(orderNumber,payType)
                } else {
                    // Each known status gets its own toast; any other value falls through to the
                    // generic failure message.
                    if (TextUtils.equals(resultStatus, "6001")) {
                        toast("取消支付")
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        toast("重复请求")
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        toast("网络连接出错")
                    } else {
                        // 其它值就可以判断为支付失败
                        toast("支付失败,请联系客服")
                    }
                }
            }
        }
    }

    /**
     * Packages scroll in one horizontal row, and boosters sit in a three-column grid.
     */
    private fun initRecyclerView() {
        mBind.rvSuper.run {
            layoutManager = LinearLayoutManager(this@MemberActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mSuperAdapter
        }

        mBind.rvCheer.run {
            layoutManager = GridLayoutManager(this@MemberActivity, 3)
            adapter = mCheerAdapter
        }
    }

    /**
     * The pager's pages are empty layouts; the visible content is shared activity views that
     * onPageSelected shows, hides and restyles. The listener is attached before currentItem is
     * set, so the jump to the requested page can reach it.
     */
    private fun initViewPager() {
        mBind.viewPager.adapter = MyPagerAdapter(supportFragmentManager)

        mBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each case sets visibility and colors, loads that page's saved texts into the shared
            // labels, rebuilds the pay line from the saved index, and only then records
            // viewPagerIndex.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        if (UserInfoCache.getUser()?.expireTime.isNullOrEmpty()) {
                            visible(mBind.tvOpenVip)
                        } else {
                            gone(mBind.tvOpenVip)
                        }
                        visible(mBind.llWriting)
                        visible(mBind.llLibrary)
                        visible(mBind.clCustomization)
                        gone(mBind.llWeChat)
                        gone(mBind.llAliPay)
                        gone(mBind.llBottom)
                        gone(mBind.rvSuper)
                        gone(mBind.rvCheer)
                        mBind.tvTitle.helper.setBackgroundDrawableNormal(
                            resources.getDrawable(R.mipmap.ic_member_quota))
                        mBind.tvTitle.setTextColor(Color.parseColor("#111E36"))
                        mBind.tvTitle.text = "我的配额"
                        mBind.llWriting.setBackgroundColor(Color.parseColor("#F5F7FA"))
                        mBind.llLibrary.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        mBind.llProofread.helper.setBackgroundColorNormal(Color.parseColor("#F5F7FA"))
                        mBind.tvWritingNum.setTextColor(Color.parseColor("#666D7F"))
                        mBind.tvLibraryNum.setTextColor(Color.parseColor("#666D7F"))
                        mBind.tvProofreadNum.setTextColor(Color.parseColor("#666D7F"))
                        // Page 0 always shows the user's own amounts, whichever package or pack
                        // was picked elsewhere.
                        mBind.tvWritingNum.text = writingNumText
                        mBind.tvLibraryNum.text = libraryNumText
                        mBind.tvProofreadNum.text = proofreadNumText
                        viewPagerIndex = 0
                    }
                    1 -> {
                        gone(mBind.tvOpenVip)
                        visible(mBind.llWriting)
                        visible(mBind.llLibrary)
                        visible(mBind.rvSuper)
                        gone(mBind.clCustomization)
                        visible(mBind.llWeChat)
                        visible(mBind.llAliPay)
                        gone(mBind.rvCheer)
                        visible(mBind.llBottom)
                        mBind.llWriting.setBackgroundColor(Color.parseColor("#FFFAF5"))
                        mBind.llLibrary.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        mBind.tvWritingNum.setTextColor(Color.parseColor("#E7A100"))
                        mBind.tvLibraryNum.setTextColor(Color.parseColor("#E7A100"))
                        mBind.tvProofreadNum.setTextColor(Color.parseColor("#E7A100"))
                        mBind.tvTitle.setTextColor(Color.parseColor("#FFD27A"))
                        mBind.tvTitle.helper.setBackgroundDrawableNormal(
                            resources.getDrawable(R.mipmap.ic_member_super))
                        mBind.tvTitle.text = "配额详情"
                        mBind.llProofread.helper.setBackgroundColorNormal(Color.parseColor("#FFFAF5"))
                        mBind.tvWritingNum.text = writingSuperNumText
                        mBind.tvLibraryNum.text = librarySuperNumText
                        mBind.tvProofreadNum.text = proofreadSuperNumText

                        // The guard covers packages that haven't loaded yet; superIndex keeps the
                        // earlier pick, so returning shows the same price.
                        if (mSuperAdapter.data.isNotEmpty()){
                            mBind.tvPay.text = "立即支付 ¥${formatFloat(mSuperAdapter.data[superIndex].price,2)}"
                            savedAmount = mSuperAdapter.data[superIndex].originPrice-mSuperAdapter.data[superIndex].price
                            if (savedAmount>0f){
                                mBind.tvOriginPrice.text = "(已省¥${formatFloat(savedAmount,2)})"
                                visible(mBind.tvOriginPrice)
                            } else {
                                gone(mBind.tvOriginPrice)
                            }
                        }
                        viewPagerIndex = 1
                    }
                    2 -> {
                        if (UserInfoCache.getUser()?.expireTime.isNullOrEmpty()) {
                            visible(mBind.tvOpenVip)
                        } else {
                            gone(mBind.tvOpenVip)
                        }
                        gone(mBind.clCustomization)
                        visible(mBind.llWeChat)
                        visible(mBind.llAliPay)
                        gone(mBind.rvSuper)
                        visible(mBind.llBottom)
                        visible(mBind.rvCheer)
                        // The booster page hides the writing and library rows, so only the
                        // proofread row shows the pack amount.
                        gone(mBind.llWriting)
                        gone(mBind.llLibrary)
                        mBind.tvTitle.helper.setBackgroundDrawableNormal(
                            resources.getDrawable(R.mipmap.ic_member_cheer))
                        mBind.tvTitle.setTextColor(Color.parseColor("#111E36"))
                        mBind.tvTitle.text = "加油包权益"
                        mBind.llProofread.helper.setBackgroundColorNormal(Color.parseColor("#FFFAF5"))
                        mBind.tvProofreadNum.setTextColor(Color.parseColor("#E7A100"))
                        mBind.tvProofreadNum.text = proofreadCheerNumText

                        // Same guard for boosters; cheerIndex starts at 0, which matches the pack
                        // preselected when the list arrives.
                        if (mCheerAdapter.data.isNotEmpty()){
                            mBind.tvPay.text = "立即支付 ¥${formatFloat(mCheerAdapter.data[cheerIndex].price,2)}"
                            savedAmount = mCheerAdapter.data[cheerIndex].originPrice-mCheerAdapter.data[cheerIndex].price
                            if (savedAmount>0f){
                                mBind.tvOriginPrice.text = "(已省¥${formatFloat(savedAmount,2)})"
                                visible(mBind.tvOriginPrice)
                            } else {
                                gone(mBind.tvOriginPrice)
                            }
                        }
                        viewPagerIndex = 2
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        mBind.viewPager.currentItem = viewPagerIndex

        mBind.textChat.setOnClickListener {
            ChatActivity.startAction(this)
        }
    }

    /**
     * Observers form the loading chain and the payment flow; each one may request the next step
     * from the view model.
     */
    override fun initObserver() {
        super.initObserver()

        // After the order is confirmed, the cached user gets payCount incremented, isPay set and
        // expireTime set to the current time string, and is saved back. If the activity below this
        // one in allActivity is a DocWebViewActivity, its jsPay is called before this screen
        // finishes.
        mViewModel.paySuccessInfo.observe(this) {
            val user = UserInfoCache.getUser()
            if (user != null) {
                user.payCount = user.payCount + 1
            }
            user?.isPay = true
            user?.expireTime = TimeUtils.getNowString()
            UserInfoCache.setUserInfo(user)
            // 获取上一个Activity
            val previousActivity: Activity = allActivity[allActivity.size - 2]

            // 判断前一个Activity是否为DocWebViewActivity
            if (previousActivity.localClassName.contains("DocWebViewActivity")) {
                (previousActivity as DocWebViewActivity).jsPay()
            }
            finish()
        }

        // orderNumber is stored before payment starts, so whichever success path runs can confirm
        // this order. WeChat gets a PayReq built from the order fields and tagged with extData.
        mViewModel.orderPayInfo.observe(this) { it ->
            orderNumber = it.orderNumber
            if(payType == PayType.WeChat.type){
                val req = PayReq()
                req.appId = it.appId
                req.partnerId = it.partnerId
                req.prepayId = it.prepayId
                req.packageValue = it.packageValue
                req.nonceStr = it.nonceStr
                req.timeStamp = it.timestamp
                req.sign = it.sign
                req.extData = "MemberPay"
                APP.instance.api.sendReq(req)
            } else {
                val orderString = it.orderString

                // payV2 blocks until Alipay returns, so it runs on a new thread and its result
                // reaches the UI through mHandler.
                val payRunnable = Runnable {
                    val alipay = PayTask(this)
                    val result = alipay.payV2(orderString, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }

                val payThread = Thread(payRunnable)
                payThread.start()
            }
        }

        // Replaces the cached compare rows used by refreshSuper, appends each row's quotaTypeName
        // to its category's level text, and then asks for the user's quota.
        mViewModel.quotaCompareListData.observe(this) { it: CompareList ->
            mQuotaCompareListBeans.clear()
            mQuotaCompareListBeans.addAll(it.dataDtoList)
            for (item in it.dataDtoList) {
                when (item.typeName) {
                    "校对" -> {
                        proofreadText = if (proofreadText.isEmpty()) {
                            item.quotaTypeName
                        } else {
                            "$proofreadText\n${item.quotaTypeName}"
                        }
                    }
                    "文库" -> {
                        libraryText = if (libraryText.isEmpty()) {
                            item.quotaTypeName
                        } else {
                            "$libraryText\n${item.quotaTypeName}"
                        }
                    }
                    "写作" -> {
                        writingText = if (writingText.isEmpty()) {
                            item.quotaTypeName
                        } else {
                            "$writingText\n${item.quotaTypeName}"
                        }
                    }
                }
            }
            mBind.tvWriting.text = writingText
            mBind.tvLibrary.text = libraryText
            mBind.tvProofread.text = proofreadText

            // 调用获取额度接口
            mViewModel.userQuotaByUserId()
        }

        // One LiveData carries both product lists, and the first item's productId tells them
        // apart: any other id means membership packages, and a match means booster packs. The
        // package branch itself requests the booster list, so boosters arrive second.
        mViewModel.productSkuListAllData.observe(this) {
            if (it[0].productId != "1622846167011393541") {
                //会员套餐
                mSuperAdapter.data.clear()
                mSuperAdapter.addData(it)
                // A leading entry without an id is dropped before the default selection is
                // applied.
                if (mSuperAdapter.data[0].id.isNullOrEmpty()) {
                    mSuperAdapter.data.removeAt(0)
                }
                // Every package with defaultSelected 1 runs refreshSuper, which clears the other
                // flags, so the last default one stays selected and superIndex points to it.
                mSuperAdapter.data.forEachIndexed { index, bean ->
                    if (bean.defaultSelected == 1) {
                        refreshSuper(index)
                        superIndex = index
                        bean.selected = true
                    }
                }
                mSuperAdapter.notifyDataSetChanged()

                mViewModel.productSkuListAll("1622846167011393541")

                // Shows the price for superIndex, which stays 0 when no package is marked as
                // default.
                if (mSuperAdapter.data.isNotEmpty()){
                    mBind.tvPay.text = "立即支付 ¥${formatFloat(mSuperAdapter.data[superIndex].price,2)}"
                    savedAmount = mSuperAdapter.data[superIndex].originPrice-mSuperAdapter.data[superIndex].price
                    if (savedAmount>0f){
                        mBind.tvOriginPrice.text = "(已省¥${formatFloat(savedAmount,2)})"
                        visible(mBind.tvOriginPrice)
                    } else {
                        gone(mBind.tvOriginPrice)
                    }
                }
            } else {
                //加油包
                it[0].selected = true
                // The first pack was flagged selected just above, so the pay button has a booster
                // selection without a click.
                mCheerAdapter.data.clear()
                mCheerAdapter.addData(it)
            }
        }

        // Splits the user's quota list by position: items 0 to 2 go to writing, 3 and 4 to
        // library, and the rest to proofread, each as amount followed by dictName. For example,
        // six items give three, two and one lines. It then starts the product request.
        mViewModel.userQuotaByUserIdInfo.observe(this) { quotas ->
            quotas.forEachIndexed { index, it ->
                if (index < 3){
                    writingNumText = if (writingNumText.isEmpty()){
                        "$writingNumText${it.amount}${it.dictName}"
                    } else {
                        "$writingNumText\n${it.amount}${it.dictName}"
                    }
                } else if (index < 5){
                    libraryNumText = if (libraryNumText.isEmpty()){
                        "$libraryNumText${it.amount}${it.dictName}"
                    } else {
                        "$libraryNumText\n${it.amount}${it.dictName}"
                    }
                } else {
                    proofreadNumText = if (proofreadNumText.isEmpty()){
                        "$proofreadNumText${it.amount}${it.dictName}"
                    } else {
                        "$proofreadNumText\n${it.amount}${it.dictName}"
                    }
                }
            }

            // The labels show the user's own amounts on the "my quota" page only; the other pages
            // keep their package amounts, and page 0 reads these fields when it is selected.
            if (viewPagerIndex == 0) {
                mBind.tvWritingNum.text = writingNumText
                mBind.tvLibraryNum.text = libraryNumText
                mBind.tvProofreadNum.text = proofreadNumText
            }

            // 调用获取会员和加油包接口
            mViewModel.productSkuListAll()
        }
    }

    /**
     * Always has three pages; any position from 2 up gets ThirdFragment. Only the current fragment
     * is resumed.
     */
    class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return 3
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> FirstFragment()
                1 -> SecondFragment()
                else -> ThirdFragment()
            }
        }
    }

    /**
     * The three fragments only inflate static layouts and hold no logic.
     */
    class FirstFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_first, container, false)
        }
    }

    class SecondFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_second, container, false)
        }
    }

    class ThirdFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_third, container, false)
        }
    }

    // 格式化金额，整数不显示小数位
    fun formatFloat(value: Float, decimalPlaces: Int): String {
        // A value with no fractional part prints without decimals, for example 30f gives "30",
        // while 29.9f with two places gives "29.90".
        return if (value % 1 == 0f) {
            // 数字是整数
            String.format("%.0f", value)
        } else {
            // 数字有小数
            String.format("%.${decimalPlaces}f", value)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means WxPayMessage reaches this screen only
        // while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The index goes into the intent extra that initView reads with getIntExtra, falling back
         * to 0, and picks the page shown first.
         */
        fun startAction(context: Context, viewPagerIndex: Int? = 0) {
            val intent = Intent(context, MemberActivity::class.java)
            intent.putExtra("viewPagerIndex", viewPagerIndex)
            context.startActivity(intent)
        }
    }
}
