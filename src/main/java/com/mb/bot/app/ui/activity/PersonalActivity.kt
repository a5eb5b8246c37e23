/*
 * Shows and edits the signed-in user's profile: nickname, avatar, password, phone and WeChat
 * binding, plus logout. Clicks open XPopup dialogs built in initDialog; their confirm callbacks
 * call PersonalViewModel, and the LiveData observers in initObserver apply each reply to the views
 * and write the changed user back to UserInfoCache. An avatar change runs picker, then upload
 * signature, then upload, then profile edit; WeChat binding runs auth request, EventBus code,
 * openid lookup, then bind. selectFile and nickname carry the picked image and typed name from the
 * request to the observer that handles the reply. loginStateInitView runs after initDialog and
 * replaces the password dialog built there.
 */
package com.mb.bot.app.ui.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.lxj.xpopup.XPopup
import com.mb.bot.app.APP
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.data.message.WxLoginMessage
import com.mb.bot.app.databinding.ActivityPersonalBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.viewmodel.PersonalViewModel
import com.mb.bot.app.utils.VerifyUtil
import com.mb.bot.app.widget.BottomHeadImgDialog
import com.mb.bot.app.widget.CenterApplyPermissionDialog
import com.mb.bot.app.widget.CenterNameDialog
import com.mb.bot.app.widget.CenterPasswordDialog
import com.mb.bot.app.widget.CenterQuitDialog
import com.mb.bot.app.widget.GlideEngine
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Profile screen for the current account, opened through startAction. Many handlers read
 * UserInfoCache with !!, so they expect a cached user whenever a token exists.
 */
class PersonalActivity : BaseActivity<PersonalViewModel,ActivityPersonalBinding>(){
    lateinit var headImgDialog: BottomHeadImgDialog
    lateinit var centerApplyPermissionDialog: CenterApplyPermissionDialog
    private lateinit var centerNameDialog: CenterNameDialog
    private lateinit var centerPasswordDialog: CenterPasswordDialog
    private lateinit var centerQuitDialog: CenterQuitDialog
    private lateinit var centerWXDialog: CenterQuitDialog
    /**
     * Set to 1 before the permission prompt opens from the head image or camera path, and to 2
     * from the album path.
     */
    var type=1
    /**
     * Result of the last camera or album pick; the uploadSigna observer reads its first entry, so
     * it is filled before getUploadSigna is called.
     */
    var selectFile= arrayListOf<LocalMedia>()
    /**
     * Holds the openid returned by wechatAppId, not a code; it is cleared on unbind and copied
     * into the cached user's wechatAppOpenId.
     */
    var wechatCode=""
    var wechatUnionId=""
    /**
     * Name typed in the name dialog, kept because the updateNickNameInfo observer shows and caches
     * this value rather than anything from the reply.
     */
    var nickname = ""
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("个人信息修改"){
            finish()
        }
        initDialog()
        loginStateInitView()
        mBind.llWeiXin.setOnClickListener {
            // An account counts as bound when either the union id or the app openid is present;
            // only when both are empty does the click start WeChat authorization, otherwise it
            // offers to unbind.
            if (UserInfoCache.getUser()?.wechatUnionId.isNullOrEmpty() &&UserInfoCache.getUser()?.wechatAppOpenId.isNullOrEmpty()){
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "login_state"
                // The reply arrives later as a WxLoginMessage through EventBus and is handled by
                // onMessageEvent.
                APP.instance.api.sendReq(req)
            }else{
                centerWXDialog.show()
            }

        }
        mBind.ivHead.setOnClickListener {
            type = 1
            centerApplyPermissionDialog.show()
        }
        mBind.setTvQuit.setOnClickListener {
            centerQuitDialog.show()
        }
        //绑定手机
        mBind.llBindPhone.setOnClickListener {
            //登录状态
            if (!TokenCache.getToken().isNullOrEmpty() && UserInfoCache.getUser()?.phone.isNullOrEmpty()){
                PhoneLoginActivity.startAction(this)
            }
        }
        //修改/设置密码
        mBind.llPassword.setOnClickListener {
            centerPasswordDialog.show()
        }
        mBind.llSetNickName.setOnClickListener {
            centerNameDialog.show()
        }
    }
    /**
     * Builds each dialog and wires its callbacks; each is cast back to its own type so its typed
     * click setters can be reached.
     */
    private fun initDialog(){
        centerQuitDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterQuitDialog(this,"是否退出当前账户"))as CenterQuitDialog
        centerQuitDialog.setConfirmClick {
            mViewModel.logout()
        }
        centerWXDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterQuitDialog(this,"是否解除绑定微信"))as CenterQuitDialog
        centerWXDialog.setConfirmClick {
            mViewModel.unBindWechat()
        }
        centerPasswordDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterPasswordDialog(this,"设置密码"))as CenterPasswordDialog
        // Requests a verification code for the cached phone with type 3.
        centerPasswordDialog.setCodeClick {
            mViewModel.send(UserInfoCache.getUser()!!.phone,3)
        }
        // The password is sent as the lowercased hex SHA-1 of the entered text, not as typed.
        centerPasswordDialog.setConfirmClick { password,code ->
            mViewModel.updatePassword(EncryptUtils.encryptSHA1ToString(password).lowercase(),code)
        }
        centerNameDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterNameDialog(this))as CenterNameDialog
        centerNameDialog.setConfirmClick {
            nickname = it
            // The current portrait, or an empty string when none is cached, is passed along so the
            // name update does not change the avatar.
            if (UserInfoCache.getUser()?.portrait.isNullOrEmpty()){
                mViewModel.updateNickName(UserInfoCache.getUser()!!.id,"",it,UserInfoCache.getUser()!!.isGuide)
            }else{
                mViewModel.updateNickName(UserInfoCache.getUser()!!.id,UserInfoCache.getUser()!!.portrait,it,UserInfoCache.getUser()!!.isGuide)
            }
        }

        headImgDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(BottomHeadImgDialog(this))as BottomHeadImgDialog
        // Photographing goes straight to the camera when camera permission is held; otherwise the
        // permission dialog is shown.
        headImgDialog.setPhotographClick {
            if (checkCameraPermission()){
                camera()
            }else{
                type = 1
                centerApplyPermissionDialog.show()
            }
        }
        headImgDialog.setAlbumClick {
            if (checkGalleryPermission()){
                album()
            }else{
                type = 2
                centerApplyPermissionDialog.show()
            }
        }
        centerApplyPermissionDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterApplyPermissionDialog(this,1))as CenterApplyPermissionDialog
        centerApplyPermissionDialog.setConfirmClick {
            album()
        }

    }
    /**
     * Opens the camera for one image with cropping; a result is stored in selectFile and starts
     * the upload by asking for a signature. Cancelling does nothing.
     */
    private fun camera(){
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(GlideEngine.ImageFileCropEngine(true))
            .setSelectMaxFileSize(1024*10)
            .forResult(object: OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    selectFile = result
                    mViewModel.getUploadSigna(1)
                }
                override fun onCancel() {

                }
            })

    }
    /**
     * Starts the same upload chain as camera, but picks from the gallery in single selection mode,
     * returns right after one pick and copies the file through the sandbox engine.
     */
    private fun album(){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .isDirectReturnSingle(true)
            .setSandboxFileEngine(GlideEngine.MeSandboxFileEngine())
            .setCropEngine(GlideEngine.ImageFileCropEngine(true))
            .setSelectMaxFileSize(1024*10)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .forResult(object: OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    selectFile = result
                    mViewModel.getUploadSigna(1)
                }
                override fun onCancel() {
                }
            })
    }
    override fun initObserver() {
        super.initObserver()
        mViewModel.updateNickNameInfo.observe(this){
            mBind.tvNickName.text = nickname
            mBind.tvSetNickName.text = nickname
            // The cache gets a copy of the user with only the nickname changed.
            UserInfoCache.getUser()?.let { UserInfoCache.setUserInfo(it.copy(nickName = nickname)) }
            toast("修改成功")
        }
        mViewModel.editUserInfo.observe(this){
            toast("修改成功")
        }
        //获取上传签名返回
        mViewModel.uploadSigna.observe(this){
            // A new dialog is made for each upload; it cannot be cancelled and shows horizontal
            // progress starting at 0.
            val progressDialog = ProgressDialog(this)
            progressDialog.setTitle("上传图片中...")
            progressDialog.progress = 0
            progressDialog.setCancelable(false)
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog.show()
            // Size is read from cutPath, the cropped copy, which is also the file uploaded; width
            // and height are stored back on the LocalMedia entry.
            val imageSize = MediaUtils.getImageSize(this, selectFile[0].cutPath)
            selectFile[0].width =imageSize.width
            selectFile[0].height = imageSize.height
            // Callbacks in order: progress updates the dialog, success receives the file URL,
            // failure closes the dialog with a toast.
            mViewModel.uploadFile(selectFile[0].cutPath,selectFile[0].mimeType,it,{ progress ->
                progressDialog.progress = progress.progress
            },{ url ->
                progressDialog.dismiss()
                mBind.ivHead.load(url, R.mipmap.ic_mine_head_unlogin, R.mipmap.ic_mine_head)
                // The new avatar URL is saved to the server with the existing nickname, or an
                // empty string when none is cached, then written to the cached user's portrait.
                if (UserInfoCache.getUser()?.nickName.isNullOrEmpty()){
                    mViewModel.editUserInfo(UserInfoCache.getUser()!!.id,url,"",UserInfoCache.getUser()!!.isGuide)
                }else{
                    mViewModel.editUserInfo(UserInfoCache.getUser()!!.id,url,UserInfoCache.getUser()!!.nickName,UserInfoCache.getUser()!!.isGuide)
                }
                val user = UserInfoCache.getUser()
                user?.portrait = url
                UserInfoCache.setUserInfo(user)
            },{
                progressDialog.dismiss()
                toast("失败")
            })

        }
        mViewModel.logoutData.observe(this){
            toast("已退出")
            // Local sign-out clears user and token, posts a sticky LoginStateMessage(false) so
            // subscribers that register later still receive it, and blanks the saved portrait
            // preference.
            UserInfoCache.deleteUserInfo()
            TokenCache.deleteToken()
            EventBus.getDefault().postSticky(LoginStateMessage(false))
            SPUtils.getInstance().put("portrait","")
            finish()
        }
        mViewModel.bindWechatSuccess.observe(this){
            toast("微信绑定成功")
            val user = UserInfoCache.getUser()
            // The fields filled by the wechatAppId observer become the cached binding, and the
            // labels switch to the bound state.
            user?.wechatAppOpenId= wechatCode
            user?.wechatUnionId= wechatUnionId
            UserInfoCache.setUserInfo(user)
            mBind.tvWeiXin.text="解绑"
            mBind.tvTitleWeiXin.text="微信(已绑定)"
        }
        mViewModel.unBindWechatSuccess.observe(this){
            toast("微信解绑成功")
            // Fields are cleared first so the cache and a later bind start from empty values.
            wechatCode = ""
            wechatUnionId = ""
            val user = UserInfoCache.getUser()
            user?.wechatAppOpenId= wechatCode
            user?.wechatUnionId= wechatUnionId
            UserInfoCache.setUserInfo(user)
            mBind.tvWeiXin.text="未绑定"
            mBind.tvTitleWeiXin.text="微信"
        }
        // Second step of binding: the lookup result supplies openid and unionid, which are kept in
        // fields and sent to bindWechat.
        mViewModel.wechatAppId.observe(this){
            wechatCode = it.openid
            wechatUnionId = it.unionid
            mViewModel.bindWechat(wechatCode,wechatUnionId)
        }
        mViewModel.sendMsg.observe(this){}
        mViewModel.updatePasswordData.observe(this){
            centerPasswordDialog.dismiss()
            // A user who already had a password is signed out locally and sent to login after the
            // change; a first-time set only flips setPassword and retitles the screen and dialog
            // to the change form.
            if (UserInfoCache.getUser()!!.setPassword){
                UserInfoCache.deleteUserInfo()
                TokenCache.deleteToken()
                EventBus.getDefault().postSticky(LoginStateMessage(false))
                SPUtils.getInstance().put("portrait","")
                VerifyUtil.jumpToLoginActivity(this)
                finish()
            }else{
                val user = UserInfoCache.getUser()!!
                user.setPassword = true
                UserInfoCache.setUserInfo(user)
                mBind.tvPasswordTitle.text="修改密码"
                centerPasswordDialog.setTitle("修改密码")
            }
            toast("修改成功")
        }
    }

    /**
     * Fills the views only when a token exists; with no token the screen keeps its layout
     * defaults.
     */
    private fun loginStateInitView() {
        if (!TokenCache.getToken().isNullOrEmpty()){
            val phone = UserInfoCache.getUser()!!.phone
            // 手机号中间四位打码，过短的号码原样显示
            val builder = if (phone.length >= 3) StringBuilder(phone).replace(3, 7, "****") else StringBuilder(phone)
            // Without a nickname the masked phone is shown in its place.
            if (UserInfoCache.getUser()?.nickName.isNullOrEmpty()){
                mBind.tvNickName.text = builder
                mBind.tvSetNickName.text = builder
            }else{
                mBind.tvNickName.text = UserInfoCache.getUser()!!.nickName
                mBind.tvSetNickName.text = UserInfoCache.getUser()!!.nickName
            }
            if (UserInfoCache.getUser()!!.setPassword){
                mBind.tvPasswordTitle.text="修改密码"
                // Replaces the dialog built in initDialog so its title matches whether a password
                // exists; being a new instance, it gets its code and confirm callbacks attached
                // again below.
                centerPasswordDialog = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(CenterPasswordDialog(this,"修改密码"))as CenterPasswordDialog
            }else{
                mBind.tvPasswordTitle.text="设置密码"
                centerPasswordDialog = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(CenterPasswordDialog(this,"设置密码"))as CenterPasswordDialog
            }
            centerPasswordDialog.setCodeClick {
                mViewModel.send(UserInfoCache.getUser()!!.phone,3)
            }
            centerPasswordDialog.setConfirmClick { password,code ->
                mViewModel.updatePassword(EncryptUtils.encryptSHA1ToString(password).lowercase(),code)
            }
            // An empty expireTime shows the ordinary badge and hides the date; otherwise the first
            // ten characters of expireTime are shown with the premium badge.
            if (UserInfoCache.getUser()?.expireTime.isNullOrEmpty()){
                mBind.ivVip.setImageDrawable(resources.getDrawable(R.mipmap.ic_mine_vip_ordinary))
                mBind.tvTime.gone()
            }else{
                mBind.tvTime.text = "到期时间: ${UserInfoCache.getUser()!!.expireTime.subSequence(0,10)}"
                mBind.tvTime.visible()
                mBind.ivVip.setImageDrawable(resources.getDrawable(R.mipmap.ic_mine_vip_super))
            }
            mBind.ivHead.load(UserInfoCache.getUser()!!.portrait, R.mipmap.ic_mine_head_unlogin, R.mipmap.ic_mine_head)
            // The bind-phone row reuses the masked number.
            if (!UserInfoCache.getUser()?.phone.isNullOrEmpty()){
                mBind.tvBindPhone.text = builder
            }else{
                mBind.tvBindPhone.text = "未绑定"
            }
            if (!UserInfoCache.getUser()?.wechatUnionId.isNullOrEmpty() ||!UserInfoCache.getUser()?.wechatAppOpenId.isNullOrEmpty()){
                mBind.tvWeiXin.text="解绑"
                mBind.tvTitleWeiXin.text="微信(已绑定)"
            }else{
                mBind.tvWeiXin.text="未绑定"
                mBind.tvTitleWeiXin.text="微信"
            }
        }
    }
    /**
     * Receives the WeChat authorization code on the main thread and asks the view model for the
     * matching openid and unionid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WxLoginMessage){
        mViewModel.getWeChatAppId(event.code)
    }
    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means onMessageEvent only runs while the
        // screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Only checks the grant; no permission is requested here.
     */
    private fun checkCameraPermission() =ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun checkGalleryPermission()=ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    companion object{
        fun startAction(context: Context){
            val intent = Intent(context,PersonalActivity::class.java)
            context.startActivity(intent)
        }
    }
}
