/*
 * Receives the WeChat SDK callback intent and hands it to the shared API object from APP, which
 * calls back into onReq or onResp. A successful SendAuth response becomes a WxLoginMessage
 * carrying the auth code, posted on the default EventBus for whatever screen started the login.
 * The activity finishes after every response.
 */
package com.mb.bot.app.wxapi

import android.app.Activity
import android.os.Bundle
import com.mb.bot.app.APP
import com.mb.bot.app.data.message.WxLoginMessage
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.wc.bot.lib_base.ext.logE
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        APP.instance.api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
        logE("$baseReq", "mTag")
    }

    override fun onResp(baseResp: BaseResp?) {
        // A null response or any non-OK error code skips posting, so listeners only ever receive
        // codes from successful authorisations.
        if (baseResp?.errCode == BaseResp.ErrCode.ERR_OK) {
            when (baseResp) {
                is SendAuth.Resp -> {
                    logE(baseResp.code, "mTag")
                    EventBus.getDefault().post(WxLoginMessage(baseResp.code))
                }
                else -> {}
            }
        }
        finish()
    }
}
