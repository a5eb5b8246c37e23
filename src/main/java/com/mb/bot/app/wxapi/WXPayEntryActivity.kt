/*
 * Receives WeChat payment callbacks through the shared API object from APP and routes each PayResp
 * by error code. Success posts a WxPayMessage with the response's extData on the default EventBus.
 * User cancel and auth denied each show a toast instead. The activity finishes after each
 * response.
 */
package com.mb.bot.app.wxapi

import android.app.Activity
import android.os.Bundle
import com.mb.bot.app.APP
import com.mb.bot.app.data.message.WxPayMessage
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        APP.instance.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        logE("$req", "mTag")
    }

    override fun onResp(resp: BaseResp?) {
        // Error codes other than these three match no branch, so they produce no message or toast
        // before finish.
        when (resp!!.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if (resp is PayResp) {
                    EventBus.getDefault().post(WxPayMessage(resp.extData))
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                if (resp is PayResp) {
                    toast("支付取消")
                }
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                if (resp is PayResp) {
                    toast("支付失败")
                }
            }
        }
        finish()
    }
}
