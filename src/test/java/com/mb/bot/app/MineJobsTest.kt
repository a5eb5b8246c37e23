/*
 * Robolectric tests of the mine tab and its screens: the overview with quotas, unread dot and
 * filing line, redeeming a code, saving the service QR, personal info (name, avatar, WeChat,
 * phone, password, logout) and buying membership. WeChat is replaced by a recording proxy, and its
 * answers are simulated by posting the messages its entry activities would post. Several checks
 * read internal state by reflection: the view overlay for the unread dot, Glide's request on a
 * view for the image shown, and APP's private api field. The main activity's controller is kept,
 * so a test can pause and resume it as if returning from another screen.
 */
package com.mb.bot.app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewOverlay
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.EncryptUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.enum_.PayType
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.data.message.WxLoginMessage
import com.mb.bot.app.data.message.WxPayMessage
import com.mb.bot.app.ui.MainActivity
import com.mb.bot.app.ui.activity.LoginActivity
import com.mb.bot.app.ui.activity.MemberActivity
import com.mb.bot.app.ui.activity.PersonalActivity
import com.mb.bot.app.ui.activity.PhoneLoginActivity
import com.mb.bot.app.ui.fragment.MineFragment
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Jobs 26-30: the mine tab, redeeming a code, the service QR, personal info and membership. */
class MineJobsTest : AppTest() {

    /**
     * Clicks the mine navigation item, then waits until a MineFragment exists. The controller is
     * returned so tests can drive the activity's lifecycle.
     */
    private fun mainOnMine(): Triple<ActivityController<MainActivity>, MainActivity, MineFragment> {
        val ctl = Robolectric.buildActivity(MainActivity::class.java).setup()
        ctl.get().findViewById<View>(R.id.navigationMine).performClick()
        lateinit var mine: MineFragment
        waitUntil { ctl.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()?.also { mine = it } != null }
        return Triple(ctl, ctl.get(), mine)
    }

    /** DotView draws the unread dot in the target's overlay. */
    private fun dotShown(v: View): Boolean =
        !(ViewOverlay::class.java.getDeclaredMethod("isEmpty").apply { isAccessible = true }.invoke(v.overlay) as Boolean)

    /** WeChat is not installed here: the requests the app hands to the WeChat SDK are recorded instead. */
    private fun recordWeChat(): List<BaseReq> {
        val sent = mutableListOf<BaseReq>()
        val api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            if (m.name == "sendReq") sent += args[0] as BaseReq
            // Answers true to any method returning a primitive boolean and null to every other
            // method, so checks that expect a yes go through.
            if (m.returnType == Boolean::class.javaPrimitiveType) true else null
        }
        // Puts the proxy into APP's private api field. The returned list fills as the app sends
        // requests.
        APP::class.java.getDeclaredField("api").apply { isAccessible = true }.set(APP.instance, api)
        return sent
    }

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** What the image view was last given to show (Glide keeps its request on the view). */
    private fun shown(v: ImageView): Any? =
        ReflectionHelpers.getField<Any>(v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model")

    @Test
    fun job26_mineOverviewShowsUserQuotasDotFilingAndGatesEntries() {
        val (ctl, main, mine) = mainOnMine()
        val b = mine.mBind
        // The filing line is waited for first, since it arrives from the server.
        waitUntil { b.tvModelAQ.text.isNotEmpty() }
        assertEquals("模型名称：公文写作大模型  备案号：示例ICP备00000000号", b.tvModelAQ.text.toString())
        assertEquals("登录/注册", b.mineTvName.text.toString())
        assertEquals("-", b.tvWritingNum.text.toString())
        assertFalse(dotShown(b.tvMessage))
        // Logged out, each of these four entries opens LoginActivity.
        for (entry in listOf(b.mineLlOrder, b.mineLlExchange, b.clIntentPersonal, b.tvOpenVip)) {
            entry.performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        loginAs("13926000001")
        // Pausing and resuming the activity makes it refresh with the new session.
        ctl.pause().resume() // back from the login screen
        waitUntil { b.tvPolishNum.text.toString() == "3" }
        assertEquals("用户0001", b.mineTvName.text.toString())
        assertEquals("3", b.tvWritingNum.text.toString())
        assertEquals("1", b.tvContinuationNum.text.toString())
        assertEquals(View.VISIBLE, b.ivVip.visibility)
        assertEquals(View.GONE, b.tvVipTime.visibility)
        assertEquals(View.VISIBLE, b.llVip.visibility)
        // Two unread messages show the dot. Opening the messages clears it and starts a
        // MessageActivity.
        waitUntil { dotShown(b.tvMessage) } // two unread messages
        b.mineLlMessage.performClick()
        assertFalse(dotShown(b.tvMessage))
        assertTrue(shadowOf(main).nextStartedActivity.component!!.className.endsWith("MessageActivity"))
        // logged out, then in again: the user's head (the default one, without an avatar) comes back
        assertEquals(R.mipmap.ic_mine_head, shown(b.mineIvHead))
        TokenCache.deleteToken()
        EventBus.getDefault().post(LoginStateMessage(false))
        assertEquals(R.mipmap.ic_mine_head_unlogin, shown(b.mineIvHead))
        loginAs("13926000001")
        EventBus.getDefault().post(LoginStateMessage(true))
        waitUntil { shown(b.mineIvHead) == R.mipmap.ic_mine_head }
    }

    @Test
    fun job27_redeemCodeRefreshesQuotas() {
        loginAs("13927000001")
        val b = mainOnMine().third.mBind
        // Quotas are read first, so the later rise is known to come from the code. Writing goes
        // from 3 to 8.
        waitUntil { b.tvWritingNum.text.toString() == "3" }
        b.mineLlExchange.performClick()
        dialogView(R.id.etName).let { (it as TextView).text = "WELCOME2024" }
        dialogView(R.id.tvConfirm).performClick()
        waitUntil { b.tvWritingNum.text.toString() == "8" }
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())
        assertEquals("8", b.tvPolishNum.text.toString())
        // The redeem request carries the code as typed, with orderSource 3.
        assertEquals("WELCOME2024", server.lastBody("pay/exchangeCode").asJsonObject["exchangeCode"].asString)
        assertEquals(3, server.lastBody("pay/exchangeCode").asJsonObject["orderSource"].asInt)
    }

    @Test
    fun job28_serviceQrDialogSavesTheQrToTheAlbum() {
        loginAs("13928000001")
        val (_, main, mine) = mainOnMine()
        // The dialog is opened only after the fragment holds the service code.
        waitUntil { mine.weChatCode.isNotEmpty() }
        mine.mBind.mineLlWeiXin.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val code = dialog.findViewById<ImageView>(R.id.ivCode)
        // The QR is loaded into the 180 dp view, so its bitmap width becomes 180 once loaded.
        waitUntil { (code.drawable as? BitmapDrawable)?.bitmap?.width == 180 } // the server's QR, fitted to the 180dp view
        // Robolectric's fake MediaStore refuses utilcode's "image/*" MIME type, so inserts are only recorded.
        ShadowContentResolver.registerProviderInternal("media", null)
        // Mounted storage, plus an output stream registered at the URI the insert will return, so
        // the saved bytes land in the buffer.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val saved = ByteArrayOutputStream()
        val resolver = shadowOf(main.contentResolver)
        resolver.registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved)
        dialog.findViewById<View>(R.id.tvSave).performClick()
        // Exactly one insert into the images collection, with a name ending in ".JPG".
        val insert = resolver.insertStatements.single()
        assertEquals("content://media/external/images/media", insert.uri.toString())
        assertTrue(insert.contentValues.getAsString("_display_name").endsWith(".JPG"))
        // The saved JPEG decodes at the view's width, and a single update clears is_pending.
        val jpeg = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        assertEquals(code.width, jpeg.width)
        assertEquals(0, resolver.updateStatements.single().contentValues.getAsInteger("is_pending"))
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun job29_nicknameChanged_avatarCroppedAndUploaded_logOut() {
        loginAs("13929000001")
        val personal = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()
        // The nickname dialog sends the new name through user/edit and updates the screen.
        personal.mBind.llSetNickName.performClick()
        (dialogView(R.id.etName) as TextView).text = "小写手"
        dialogView(R.id.tvConfirm).performClick()
        waitUntil { personal.mBind.tvNickName.text.toString() == "小写手" }
        assertEquals("小写手", server.lastBody("user/edit").asJsonObject["nickName"].asString)

        personal.mBind.ivHead.performClick()
        dialogView(R.id.tvConfirm).performClick() // the permission notice, then the album
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(personal).nextStartedActivity.component!!.className)
        // PictureSelector can't pick here: a real picture goes through the crop engine the app configured,
        // and the cropped file comes back to the app's result listener as PictureSelector hands it.
        val config = SelectorProviders.getInstance().selectorConfig
        // A 60x40 JPEG stands for the picked picture.
        val picked = File(personal.cacheDir, "picked.jpg")
        picked.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val cropped = File(personal.cacheDir, "cropped.jpg")
        // The host fragment is committed at once, so onStartCrop gets a fragment that is already
        // attached.
        val host = Fragment().also { personal.supportFragmentManager.beginTransaction().add(it, "crop").commitNow() }
        config.cropFileEngine.onStartCrop(host, Uri.fromFile(picked), Uri.fromFile(cropped), null, 69)
        // From the 60x40 picture the cropped file comes out 40 wide.
        assertEquals(40, BitmapFactory.decodeFile(cropped.path).width)
        config.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { cutPath = cropped.path; mimeType = "image/jpeg" }))
        // ifEmpty { null } keeps the wait from passing on an empty portrait, so it ends only after
        // the upload's URL is stored and sent.
        waitUntil { server.lastBody("user/edit")?.asJsonObject?.get("portrait")?.asString == UserInfoCache.user!!.portrait.ifEmpty { null } }
        val url = UserInfoCache.user!!.portrait
        assertTrue(url.startsWith(server.wechatUrl() + "oss/upload/") && url.endsWith(".jpeg"))
        // The uploaded file, fetched from the server's URL, must equal the cropped bytes.
        assertArrayEquals(cropped.readBytes(), URL(url).readBytes())
        assertEquals("小写手", server.lastBody("user/edit").asJsonObject["nickName"].asString) // the avatar keeps the new name
        assertEquals(url, server.lastBody("user/edit").asJsonObject["portrait"].asString)

        // Quitting asks for confirmation, then clears the token and the user and finishes the
        // screen.
        personal.mBind.setTvQuit.performClick()
        dialogView(R.id.tvConfirm).performClick()
        waitUntil { personal.isFinishing }
        assertNull(TokenCache.token)
        assertNull(UserInfoCache.user)
    }

    @Test
    fun job29_weChatBindUnbind_bindPhone_passwordSetAndChangeWithSmsCode() {
        val phone = "13929000002"
        loginAs(phone)
        val sent = recordWeChat()
        val personal = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()
        val b = personal.mBind
        // Binding WeChat sends one SendAuth request. The posted answer binds the account: the
        // title shows it as bound and the cached user holds the openId.
        b.llWeiXin.performClick()
        assertEquals("snsapi_userinfo", (sent.single() as SendAuth.Req).scope)
        EventBus.getDefault().post(WxLoginMessage("wx-code-29")) // what WXEntryActivity posts when WeChat answers
        waitUntil { b.tvTitleWeiXin.text.toString() == "微信(已绑定)" }
        val openId = server.lastBody("wx/bdWechatAppStatus").asJsonObject["openId"].asString
        assertTrue(openId.isNotEmpty())
        assertEquals(openId, UserInfoCache.user!!.wechatAppOpenId)
        // Clicking again and confirming unbinds.
        b.llWeiXin.performClick()
        dialogView(R.id.tvConfirm).performClick()
        waitUntil { b.tvTitleWeiXin.text.toString() == "微信" }

        // password(pw) fills the password dialog with the sent code (type "3") and pw twice. It
        // waits until the code is used up and the success toast shows, then checks the request
        // carried pw's lowercase SHA-1.
        fun password(pw: String) {
            b.llPassword.performClick()
            dialogView(R.id.tvGainCode).performClick()
            waitUntil { server.lastSmsCode(phone) != null }
            assertEquals("3", server.lastBody("sms/send").asJsonObject["type"].asString)
            (dialogView(R.id.etCode) as TextView).text = server.lastSmsCode(phone)
            (dialogView(R.id.etPassword) as TextView).text = pw
            (dialogView(R.id.etRePassword) as TextView).text = pw
            dialogView(R.id.tvConfirm).performClick()
            waitUntil { server.lastSmsCode(phone) == null && ShadowToast.getTextOfLatestToast() == "修改成功" }
            assertEquals(EncryptUtils.encryptSHA1ToString(pw).lowercase(),
                server.lastBody("auth/updatePassword").asJsonObject["newPassword"].asString)
        }
        // The title changes from set to change once a password exists, and the first set leaves
        // the screen open.
        assertEquals("设置密码", b.tvPasswordTitle.text.toString())
        password("abc12345")
        assertEquals("修改密码", b.tvPasswordTitle.text.toString())
        assertFalse(personal.isFinishing)

        // With an empty phone in the cache, the bind-phone entry opens PhoneLoginActivity. The
        // phone is restored afterwards.
        UserInfoCache.userInfo = UserInfoCache.user!!.copy(phone = "") // a user without a phone
        b.llBindPhone.performClick()
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(personal).nextStartedActivity.component!!.className)
        UserInfoCache.userInfo = UserInfoCache.user!!.copy(phone = phone)

        // Changing an existing password ends the session: the screen finishes, the token is gone
        // and LoginActivity opens.
        password("xyz98765") // changing it ends the session and asks for a new login
        waitUntil { personal.isFinishing }
        assertNull(TokenCache.token)
        assertEquals(LoginActivity::class.java.name, shadowOf(personal).nextStartedActivity.component!!.className)
    }

    @Test
    fun job30_boosterPageShowsItsPackAmount_recycledSkuRowsShowTheirOwnPriceAndBadge() {
        loginAs("13930000002")
        // viewPagerIndex 2 opens the booster page, which shows its pack amount once its list
        // loads.
        val member = launch(MemberActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MemberActivity::class.java).putExtra("viewPagerIndex", 2))
        waitUntil { member.mCheerAdapter.data.isNotEmpty() }
        assertEquals("150000字", member.mBind.tvProofreadNum.text.toString())
        // a row that showed a SKU without discount and with a badge, recycled for one with a discount and none
        val holder = member.mBind.rvSuper.getChildViewHolder(row(member.mBind.rvSuper, 0)) as BaseViewHolder
        val sku = member.mSuperAdapter.data[0]
        // The added SKU has no discount (originPrice equals price) and has a badge text, so
        // binding the holder to it shows tvReel.
        member.mSuperAdapter.addData(sku.copy(id = "plain", originPrice = sku.price, showAmount = "首月\\n赠7天"))
        member.mSuperAdapter.bindViewHolder(holder, member.mSuperAdapter.data.lastIndex)
        assertEquals(View.VISIBLE, holder.getView<View>(R.id.tvReel).visibility)
        // Rebinding the same holder to SKU 0 must show that SKU's own original price and hide the
        // badge left over from the last bind.
        member.mSuperAdapter.bindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.getView<View>(R.id.originPrice).visibility)
        assertEquals("¥19.90", holder.getView<TextView>(R.id.originPrice).text.toString())
        assertEquals(View.GONE, holder.getView<View>(R.id.tvReel).visibility)
    }

    @Test
    fun job30_memberBuysVipWithWeChat_unpaidUntilMarkedPaid_thenVipAndQuotasShow() {
        loginAs("13930000001")
        val sent = recordWeChat()
        val (ctl, main, mine) = mainOnMine()
        waitUntil { mine.mBind.tvWritingNum.text.toString() == "3" }
        mine.mBind.tvOpenVip.performClick()
        // The main screen is paused and stopped, as when the member screen covers it.
        ctl.pause().stop()
        val member = Robolectric.buildActivity(MemberActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val b = member.mBind
        waitUntil { member.mCheerAdapter.data.isNotEmpty() }
        assertEquals("AI写作\nAI续写\nAI灵感", b.tvWriting.text.toString())
        // The default SKU gives 50, 30 and 30 uses, at 29.90 to pay.
        assertEquals("50次\n30次\n30次", b.tvWritingNum.text.toString()) // the default SKU's quotas
        assertEquals(listOf("7天", "1个月", "1年"), member.mSuperAdapter.data.map { it.name })
        assertEquals("立即支付 ¥29.90", b.tvPay.text.toString())

        // Choosing WeChat and paying sends one PayReq built from the orderPay answer.
        b.llWeChat.performClick()
        b.llPay.performClick()
        waitUntil { sent.isNotEmpty() }
        val order = server.lastBody("pay/orderPay").asJsonObject
        assertEquals("1629023209271697429", order["id"].asString)
        assertEquals(PayType.WeChat.type, order["payChannel"].asInt)
        val req = sent.single() as PayReq
        assertTrue(req.prepayId.startsWith("wx") && req.extData == "MemberPay" && req.sign.isNotEmpty())

        // The payment answer makes the screen query the order. While it is unpaid, the screen
        // toasts "订单未支付" and stays open.
        EventBus.getDefault().post(WxPayMessage("MemberPay")) // what WXPayEntryActivity posts
        waitUntil { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        assertEquals(member.orderNumber, server.lastBody("pay/query").asJsonObject["orderNumber"].asString)
        assertFalse(member.isFinishing)

        // Once the server marks the order paid, the same message finishes the screen.
        assertTrue(server.markOrderPaid(member.orderNumber))
        EventBus.getDefault().post(WxPayMessage("MemberPay"))
        waitUntil { member.isFinishing }
        // Restarting main refreshes the quotas: writing 3 + 50 = 53 and continuation 1 + 30 = 31,
        // with the expiry shown in place of the buy banner.
        ctl.restart().resume()
        waitUntil { mine.mBind.tvWritingNum.text.toString() == "53" }
        assertEquals("31", mine.mBind.tvContinuationNum.text.toString())
        assertEquals("53", mine.mBind.tvPolishNum.text.toString())
        assertTrue(mine.mBind.tvVipTime.text.startsWith("到期时间: "))
        assertEquals(View.VISIBLE, mine.mBind.tvVipTime.visibility)
        assertEquals(View.GONE, mine.mBind.llVip.visibility)
    }
}
