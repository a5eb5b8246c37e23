/*
 * Wraps server endpoints as methods on one object that keeps no fields of its own. Each method
 * builds an RxHttp request for a single path, fills in its body and returns an Await; the request
 * is sent and its result parsed only when the caller awaits it inside a coroutine. Most calls post
 * a JSON object built key by key, a few post a bare JSON array, and getWechatToken issues a GET to
 * an external host. Only orderPay (the cached user) and getWechatToken (a system property) read
 * anything beyond their arguments. The generation calls and updateOnline raise the read timeout,
 * and several paths are shared by more than one method that sends different fields.
 */
package com.mb.bot.app.data.repository

import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.response.ApiPagerResponse
import com.mb.bot.app.data.response.AppUpdateInformationInfoBean
import com.mb.bot.app.data.response.CheckGenerateResultBean
import com.mb.bot.app.data.response.CompareList
import com.mb.bot.app.data.response.DeleteDocBean
import com.mb.bot.app.data.response.DocBean
import com.mb.bot.app.data.response.ExpertInfoBean
import com.mb.bot.app.data.response.FiltrateBean
import com.mb.bot.app.data.response.ICPBean
import com.mb.bot.app.data.response.MaterialBean
import com.mb.bot.app.data.response.MessageBean
import com.mb.bot.app.data.response.ModelEssayBean
import com.mb.bot.app.data.response.OrderListBean
import com.mb.bot.app.data.response.ProductSkuListAllBean
import com.mb.bot.app.data.response.ShareIdBean
import com.mb.bot.app.data.response.TokenBean
import com.mb.bot.app.data.response.UpdateOnlineBean
import com.mb.bot.app.data.response.UploadSignaBean
import com.mb.bot.app.data.response.UserDetailBean
import com.mb.bot.app.data.response.UserInfoBean
import com.mb.bot.app.data.response.WeChatTokenBean
import com.mb.bot.app.data.response.WechatPayBean
import com.mb.bot.app.data.response.idsBean
import com.mb.bot.app.data.response.userQuotaByUserIdBean
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

object UserRepository {

    /**
     * Posts the phone and SMS code to auth/login with loginChannel fixed to APP. loginPassword
     * below posts to the same path with password in place of smsCode, so the two bodies differ
     * only in the credential key.
     */
    fun login(phone: String, smsCode: String): Await<TokenBean> {
        return RxHttp.postJson("auth/login")
            .add("phone", phone)
            .add("smsCode", smsCode)
            .add("loginChannel", "APP")
            .toAwaitResponse()
    }

    fun loginPassword(phone: String, password: String): Await<TokenBean> {
        return RxHttp.postJson("auth/login")
            .add("phone", phone)
            .add("password", password)
            .add("loginChannel", "APP")
            .toAwaitResponse()
    }

    /**
     * The password parameter is sent under the key newPassword and code under smsCode.
     */
    fun updatePassword(password: String, code: String): Await<Any> {
        return RxHttp.postJson("auth/updatePassword")
            .add("newPassword", password)
            .add("smsCode", code)
            .toAwaitResponse()
    }

    /**
     * Pages with current starting at 1 and size 20 by default, so a call with no arguments asks
     * for the first page of 20. orderInfo, userMessageList, listRecycle and getDoc take the same
     * current/size pair with the same defaults.
     */
    fun userDetail(current: Int = 1, size: Int = 20):
            Await<ApiPagerResponse<UserDetailBean>> {
        return RxHttp
            .postJson("userQuotaDetail/userDetail")
            .add("size", size)
            .add("current", current)
            .toAwaitResponse()
    }

    /**
     * Posts only the integer type and parses the reply as UploadSignaBean; no file content is sent
     * in this request.
     */
    fun getUploadSigna(type: Int): Await<UploadSignaBean> {
        return RxHttp
            .postJson("upload/getUploadSignature")
            .add("type", type)
            .toAwaitResponse()
    }

    /**
     * pictures is a single String, so it goes out as one JSON string value rather than an array.
     */
    fun reportSave(phone: String, content: String, pictures: String): Await<Any> {
        return RxHttp.postJson("report/save")
            .add("phone", phone)
            .add("content", content)
            .add("pictures", pictures)
            .toAwaitResponse()
    }

    fun userQuotaByUserId(): Await<List<userQuotaByUserIdBean>> {
        return RxHttp.postJson("userQuota/userQuotaByUserId").toAwaitResponse()
    }

    /**
     * productId is nullable and defaults to an empty string; whatever the caller passes, null
     * included, is handed to add unchanged.
     */
    fun productSkuListAll(productId: String? = ""):
            Await<List<ProductSkuListAllBean>> {
        return RxHttp.postJson("productSku/listAll")
            .add("productId", productId)
            .toAwaitResponse()
    }

    /**
     * The type value is a fixed constant, so callers cannot select a different comparison list
     * through this method.
     */
    fun quotaCompareList(): Await<CompareList> {
        return RxHttp.postJson("quotaCompare/list")
            .add("type", "1622846167011393540")
            .toAwaitResponse()
    }

    /**
     * Sends the phone, SMS code and both WeChat identifiers in one request with loginChannel APP,
     * and parses the reply as a TokenBean like the other login calls.
     */
    fun wxBindPhone(
        phone: String,
        smsCode: String,
        openId: String,
        unionid: String
    ): Await<TokenBean> {
        return RxHttp.postJson("/wx/app/login")
            .add("phone", phone)
            .add("smsCode", smsCode)
            .add("openId", openId)
            .add("unionid", unionid)
            .add("loginChannel", "APP")
            .toAwaitResponse()
    }

    /**
     * Posts an empty body; unRegister below does the same on its own path.
     */
    fun logout(): Await<Any> {
        return RxHttp.postJson("auth/logout")
            .toAwaitResponse()
    }

    fun unRegister(): Await<Any> {
        return RxHttp.postJson("auth/unregister")
            .toAwaitResponse()
    }

    /**
     * The index operator resolves to RxHttp.get, so this is a GET. The base comes from the
     * bot.wechat.url system property and falls back to the built-in host when that property is
     * unset. The code argument is inserted into the query string as given. The chain ends with
     * toAwait rather than the toAwaitResponse every other method uses, so the body is parsed
     * straight into WeChatTokenBean.
     */
    fun getWechatToken(code: String): Await<WeChatTokenBean> {
        return RxHttp[
                "${System.getProperty("bot.wechat.url", "https://api.weixin.qq.com/")}sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=$code&grant_type=authorization_code"]
            .toAwait()
    }

    /**
     * The code argument is sent under the openId key, not as a separate code field, together with
     * unionid and loginChannel APP.
     */
    fun weChatLogin(code: String, unionid: String): Await<Any> {
        return RxHttp
            .postJson("wx/appLoginAuthStatus")
            .add("unionid", unionid)
            .add("openId", code)
            .add("loginChannel", "APP")
            .toAwaitResponse()
    }

    /**
     * Sends openId and unionid to bind; unBindWechat below posts with no fields at all.
     */
    fun bindWechat(openId: String, unionid: String): Await<Any> {
        return RxHttp
            .postJson("wx/bdWechatAppStatus")
            .add("unionid", unionid)
            .add("openId", openId)
            .toAwaitResponse()
    }

    fun unBindWechat(): Await<Any> {
        return RxHttp
            .postJson("wx/userAppUnbinding")
            .toAwaitResponse()
    }

    /**
     * The body is built inside apply so activityId can be added conditionally; id, payChannel and
     * orderSource 3 are always sent.
     */
    fun orderPay(id: String, payChannel: Int): Await<WechatPayBean> {
        return RxHttp.postJson("pay/orderPay")
            .apply {
                this.add("id", id)
                this.add("payChannel", payChannel)
                this.add("orderSource", 3)
                // Non-null assertion: UserInfoCache.user must be set before this is called, or
                // building the request throws a NullPointerException. activityId is added only
                // when payCount is exactly 2; a payCount of 1 or 3 sends no activityId.
                if (UserInfoCache.user!!.payCount == 2) {
                    this.add("activityId", 5)
                }
            }
            .toAwaitResponse()
    }

    /**
     * Reads one config entry by name from tSysConfig/getConfigContentByName. getWeChatQRCode and
     * getICP call the same path with other names, and each of the three parses the reply into its
     * own type: AppUpdateInformationInfoBean, String and ICPBean.
     */
    fun queryUpAppVersion(): Await<AppUpdateInformationInfoBean> {
        return RxHttp.postJson("tSysConfig/getConfigContentByName")
            .apply {
                this.add("name", "appUpdateInformation")
            }
            .toAwaitResponse()
    }

    fun send(phone: String, type: Int): Await<Any> {
        return RxHttp
            .postJson("sms/send")
            .add("phone", phone)
            .add("type", type)
            .toAwaitResponse()
    }

    fun bootStrap(): Await<Any> {
        return RxHttp.postJson("app/bootstrap")
            .toAwaitResponse()
    }

    /**
     * Sends orderSource as the number 3, the same fixed value orderPay sends, alongside the given
     * exchangeCode.
     */
    fun exchangeCode(exchangeCode: String): Await<Any> {
        return RxHttp
            .postJson("pay/exchangeCode")
            .add("orderSource", 3)
            .add("exchangeCode", exchangeCode)
            .toAwaitResponse()
    }

    fun getUserInfo(): Await<UserInfoBean> {
        return RxHttp
            .postJson("user/info")
            .toAwaitResponse()
    }

    /**
     * The result is parsed as a plain Int rather than a bean.
     */
    fun unRead(): Await<Int> {
        return RxHttp
            .postJson("userMessage/unRead")
            .toAwaitResponse()
    }

    /**
     * postJsonArray makes the body a bare JSON array, and each id is appended as one element. For
     * example, ids [a, b] sends ["a","b"], and an empty list sends [].
     */
    fun read(ids: ArrayList<String>): Await<Any> {
        return RxHttp
            .postJsonArray("userMessage/read")
            .apply {
                ids.forEach {
                    this.add(it)
                }
            }
            .toAwaitResponse()
    }

    fun getWeChatQRCode(): Await<String> {
        return RxHttp
            .postJson("tSysConfig/getConfigContentByName")
            .add("name", "wechatQRCode")
            .toAwaitResponse()
    }

    fun getICP(): Await<ICPBean> {
        return RxHttp
            .postJson("tSysConfig/getConfigContentByName")
            .add("name", "modelAndFiling")
            .toAwaitResponse()
    }

    /**
     * Here the field is source, set to the string "3", whereas orderPay and exchangeCode send
     * orderSource as the number 3.
     */
    fun queryOrder(orderNumber: String, payChannel: Int): Await<Any> {
        return RxHttp
            .postJson("pay/query")
            .add("orderNumber", orderNumber)
            .add("source", "3")
            .add("payChannel", payChannel)
            .toAwaitResponse()
    }

    /**
     * The nickname parameter goes out as nickName, and all four fields are always sent.
     * updateGuide posts to the same user/edit path with only id and isGuide.
     */
    fun editUserInfo(
        id: String,
        portrait: String,
        nickname: String,
        isGuide: Boolean
    ): Await<Any> {
        return RxHttp
            .postJson("user/edit")
            .add("id", id)
            .add("portrait", portrait)
            .add("nickName", nickname)
            .add("isGuide",isGuide)
            .toAwaitResponse()
    }

    /**
     * orderStatus is fixed at 4 and cannot be chosen by the caller; current and size page as in
     * userDetail.
     */
    fun orderInfo(current: Int = 1, size: Int = 20):
            Await<ApiPagerResponse<OrderListBean>> {
        return RxHttp
            .postJson("order/orderInfo")
            .add("size", size)
            .add("current", current)
            .add("orderStatus", 4)
            .toAwaitResponse()
    }

    fun userMessageList(current: Int = 1, size: Int = 20):
            Await<ApiPagerResponse<MessageBean>> {
        return RxHttp
            .postJson("userMessage/list")
            .add("size", size)
            .add("current", current)
            .toAwaitResponse()
    }

    /**
     * key is sent as name, the same field getDoc sends to documentInfo/listAll.
     */
    fun listRecycle(key: String, current: Int = 1, size: Int = 20): Await<ApiPagerResponse<DocBean>> {
        return RxHttp
            .postJson("documentInfo/listRecycle")
            .add("name", key)
            .add("size", size)
            .add("current", current)
            .toAwaitResponse()
    }

    /**
     * Each idsBean becomes one element of the JSON array body, in list order.
     */
    fun deleteById(ids: ArrayList<idsBean>): Await<Any> {
        return RxHttp
            .postJsonArray("documentInfo/deleteById")
            .apply {
                ids.forEach {
                    this.add(it)
                }
            }
            .toAwaitResponse()
    }

    /**
     * Posts DeleteDocBean elements to documentInfo/updateById, the path docDelete also uses.
     * docDelete builds one DeleteDocBean(id, "1") itself, while this method sends whatever beans
     * the caller built.
     */
    fun docRestore(ids: ArrayList<DeleteDocBean>): Await<Any> {
        return RxHttp
            .postJsonArray("documentInfo/updateById")
            .apply {
                ids.forEach {
                    this.add(it)
                }
            }
            .toAwaitResponse()
    }

    /**
     * Although this posts a JSON array, ids is one String, so the body always has exactly one
     * element: "a,b" sends ["a,b"]. userMessageReceive below builds its body the same way.
     */
    fun userMessageRemove(ids: String): Await<Any> {
        return RxHttp
            .postJsonArray("userMessage/remove")
            .add(ids)
            .toAwaitResponse()
    }

    fun userMessageReceive(ids: String): Await<Any> {
        return RxHttp
            .postJsonArray("userMessage/receive")
            .add(ids)
            .toAwaitResponse()
    }

    /**
     * Search is sent as searchDoc with type fixed to the string "1". docType and fieldOrder are
     * optional keys, decided inside apply.
     */
    fun materialSearch(
        key: String,
        tag: ArrayList<String>?,
        current: Int = 1,
        size: Int = 20,
        docType: Int? = -1,
        fieldOrder: Boolean = false
    ):
            Await<ApiPagerResponse<ModelEssayBean>> {
        return RxHttp
            .postJson("smartWriting/materialSearch")
            .apply {
                this.add("searchDoc", key)
                this.add("size", size)
                this.add("current", current)
                this.add("type", "1")
                // tag is added even when it is null or empty, unlike famousQuotesSearch, which
                // filters it first.
                this.add("tag", tag)
                // docType defaults to -1, which omits the key. Because docType is nullable, a null
                // value is not equal to -1 and is still added.
                if (docType != -1) {
                    this.add("docType", docType)
                }
                // true adds fieldOrder=useCount; false sends no ordering key at all.
                if (fieldOrder) {
                    this.add("fieldOrder", "useCount")
                }
            }
            .toAwaitResponse()
    }

    fun famousQuotesSearch(
        key: String,
        tag: ArrayList<String>,
        current: Int = 1,
        size: Int = 20,
        fieldOrder: Boolean = false
    ):
            Await<ApiPagerResponse<MaterialBean>> {
        return RxHttp
            .postJson("smartWriting/famousQuotesSearch")
            .apply {
                this.add("searchDoc", key)
                this.add("size", size)
                this.add("current", current)
                this.add("type", "1")
                // The isNotEmpty check runs first, so tag[0] is never read on an empty list. Only
                // the first element is tested: [""] and ["", "x"] both omit tag, while ["x", ""]
                // sends the whole list.
                if (tag.isNotEmpty() && tag[0].isNotEmpty()) {
                    this.add("tag", tag)
                }
                if (fieldOrder) {
                    this.add("fieldOrder", "useCount")
                }
            }
            .toAwaitResponse()
    }

    /**
     * level and parentId use sentinels, so the body can carry tagType alone or with either filter.
     */
    fun listByTagType(
        tagType: Int,
        level: Int,
        parentId: Int
    ):
            Await<ArrayList<FiltrateBean>> {
        return RxHttp
            .postJson("smartWriting/listByTagType")
            .apply {
                this.add("tagType", tagType)
                // level -1 omits the key; every other value, 0 included, is sent.
                if (level != -1) {
                    this.add("level", level)
                }
                // parentId 0 and above is sent; any negative value, such as -1, omits the key.
                if (parentId >= 0) {
                    this.add("parentId", parentId)
                }
            }
            .toAwaitResponse()
    }

    /**
     * The whole list is added as one value under dictTypeList.
     */
    fun dictBatchList(dictTypeList: List<String>): Await<Any> {
        return RxHttp
            .postJson("dictData/dictBatchList")
            .apply {
                this.add("dictTypeList", dictTypeList)
            }.toAwaitResponse()
    }

    /**
     * generateAbstract, generateOutlines, generateText and checkGenerateText share one parameter
     * list and send the same fields, with current fixed at 1 and size at 10. They differ only in
     * path, plus the num field in generateOutlines. generateId and outlines default to an empty
     * string and an empty list, so the keys are present even when callers omit them.
     */
    fun generateAbstract(
        title: String,
        scene: String,
        keyWord: List<String>,
        docType: String,
        generateId: String? = "",
        abstract: String,
        outlines: List<String>? = listOf()
    ): Await<Any> {
        return RxHttp
            .postJson("smartWriting/generateAbstract")
            .apply {
                // readTimeout takes milliseconds: 10 * 60 * 1000 = 600,000 ms, ten minutes, for
                // this request only. The other generation calls and updateOnline set the same
                // value.
                this.readTimeout(10 * 60 * 1000)
                this.add("abstract", abstract)
                this.add("current", 1)
                this.add("docType", docType)
                this.add("generateId", generateId)
                this.add("keyWord", keyWord)
                this.add("outlines", outlines)
                this.add("scene", scene)
                this.add("size", 10)
                this.add("title", title)
            }.toAwaitResponse()
    }

    fun generateOutlines(
        title: String,
        scene: String,
        keyWord: List<String>,
        docType: String,
        generateId: String? = "",
        abstract: String,
        outlines: List<String>? = listOf()
    ): Await<Any> {
        return RxHttp
            .postJson("smartWriting/generateOutlines")
            .apply {
                this.readTimeout(10 * 60 * 1000)
                this.add("abstract", abstract)
                this.add("current", 1)
                this.add("docType", docType)
                this.add("generateId", generateId)
                // num 3 is the only field this body adds beyond generateAbstract's.
                this.add("num", 3)
                this.add("keyWord", keyWord)
                this.add("outlines", outlines)
                this.add("scene", scene)
                this.add("size", 10)
                this.add("title", title)
            }.toAwaitResponse()
    }

    fun generateText(
        title: String,
        scene: String,
        keyWord: List<String>,
        docType: String,
        generateId: String? = "",
        abstract: String,
        outlines: List<String>? = listOf()
    ): Await<Any> {
        return RxHttp
            .postJson("smartWriting/generateText")
            .apply {
                this.readTimeout(10 * 60 * 1000)
                this.add("abstract", abstract)
                this.add("current", 1)
                this.add("docType", docType)
                this.add("generateId", generateId)
                this.add("keyWord", keyWord)
                this.add("outlines", outlines)
                this.add("scene", scene)
                this.add("size", 10)
                this.add("title", title)
            }.toAwaitResponse()
    }

    /**
     * Sends the same body as generateText to the checkGenerateText path, with the same ten-minute
     * timeout.
     */
    fun checkGenerateText(
        title: String,
        scene: String,
        keyWord: List<String>,
        docType: String,
        generateId: String? = "",
        abstract: String,
        outlines: List<String>? = listOf()
    ): Await<Any> {
        return RxHttp
            .postJson("smartWriting/checkGenerateText")
            .apply {
                this.readTimeout(10 * 60 * 1000)
                this.add("abstract", abstract)
                this.add("current", 1)
                this.add("docType", docType)
                this.add("generateId", generateId)
                this.add("keyWord", keyWord)
                this.add("outlines", outlines)
                this.add("scene", scene)
                this.add("size", 10)
                this.add("title", title)
            }.toAwaitResponse()
    }

    /**
     * Sends only generateId, under the same ten-minute read timeout. It parses a typed
     * CheckGenerateResultBean, whereas the four generate calls above return Any.
     */
    fun checkGenerateResult(generateId: String? = ""):
            Await<CheckGenerateResultBean> {
        return RxHttp
            .postJson("smartWriting/checkGenerateResult")
            .apply {
                this.readTimeout(10 * 60 * 1000)
                this.add("generateId", generateId)
            }.toAwaitResponse()
    }

    fun generateArticle(
        title: String,
        keyWords: String
    ): Await<Any> {
        return RxHttp
            .postJson("smartWriting/generateArticle")
            .apply {
                this.readTimeout(10 * 60 * 1000)
                // An empty keyWords string leaves the key out; title is always sent, even when
                // empty.
                if (keyWords.isNotEmpty()) {
                    this.add("keyWords", keyWords)
                }
                this.add("title", title)
            }.toAwaitResponse()
    }

    /**
     * Sends only the content text, under the ten-minute read timeout.
     */
    fun continueToGenerateArticle(
        content: String
    ): Await<Any> {
        return RxHttp
            .postJson("smartWriting/continueToGenerateArticle")
            .apply {
                this.readTimeout(10 * 60 * 1000)
                this.add("content", content)
            }.toAwaitResponse()
    }

    /**
     * Apart from content, name and id, every field is fixed: an empty adviceUpdateReqs list, a
     * constant auditSchemeId, createType 1, type 2, and empty tagId and tags. id defaults to an
     * empty string and is sent as given.
     */
    fun updateOnline(
        content: String,
        name: String,
        id: String? = ""
    ): Await<UpdateOnlineBean> {
        return RxHttp
            .postJson("documentInfo/updateOnline")
            .apply {
                this.readTimeout(10 * 60 * 1000)
                this.add("adviceUpdateReqs", listOf<Any>())
                this.add("auditSchemeId", "1676473247358562306")
                this.add("content", content)
                this.add("createType", 1)
                this.add("id", id)
                this.add("name", name)
                this.add("tagId", "")
                this.add("tags", "")
                this.add("type", 2)
            }.toAwaitResponse()
    }

    /**
     * The reply is parsed as a Boolean.
     */
    fun isNoviceGuide(): Await<Boolean> {
        return RxHttp
            .postJson("/user/isNoviceGuide")
            .toAwaitResponse()
    }

    /**
     * Posts to the same user/edit path as editUserInfo but carries only id and isGuide.
     */
    fun updateGuide(id: String, isGuide: Boolean): Await<Any> {
        return RxHttp.postJson("user/edit")
            .apply {
                this.add("id", id)
                this.add("isGuide", isGuide)
            }
            .toAwaitResponse()
    }

    /**
     * Lists documents from documentInfo/listAll with the same name, size and current fields that
     * listRecycle sends to its own path.
     */
    fun getDoc(key: String, current: Int = 1, size: Int = 20):
            Await<ApiPagerResponse<DocBean>> {
        return RxHttp
            .postJson("documentInfo/listAll")
            .apply {
                this.add("name", key)
                this.add("size", size)
                this.add("current", current)
            }
            .toAwaitResponse()
    }

    fun docRename(name: String, id: String): Await<Any> {
        return RxHttp
            .postJson("documentInfo/rename")
            .apply {
                this.add("name", name)
                this.add("id", id)
            }
            .toAwaitResponse()
    }

    /**
     * Wraps the single id in a one-element array, [DeleteDocBean(id, "1")], posted to the path
     * docRestore uses.
     */
    fun docDelete(id: String): Await<Any> {
        return RxHttp.postJsonArray("documentInfo/updateById")
            .add(DeleteDocBean(id, "1"))
            .toAwaitResponse()
    }

    fun docDetail(id: String): Await<DocBean> {
        return RxHttp.postJson("documentInfo/view")
            .add("id", id)
            .toAwaitResponse()
    }

    /**
     * The reply is parsed as a String.
     */
    fun exportCommentDoc(id: String): Await<String> {
        return RxHttp.postJson("documentInfo/exportCommentDoc")
            .add("id", id)
            .toAwaitResponse()
    }

    /**
     * Parses a ShareIdBean from the reply; docCloseShare below takes the same id and returns Any.
     */
    fun docShare(id: String): Await<ShareIdBean> {
        return RxHttp.postJson("documentInfo/toShare")
            .add("id", id)
            .toAwaitResponse()
    }

    fun docCloseShare(id: String): Await<Any> {
        return RxHttp.postJson("documentInfo/closeShare")
            .add("id", id)
            .toAwaitResponse()
    }

    /**
     * key goes out as searchDoc, the search field the materialSearch path also takes;
     * myCollectMaterial below sends the same three fields to the famous-quotes favorites path.
     */
    fun myCollectModelEssay(key: String, current: Int = 1, size: Int = 20):
            Await<ApiPagerResponse<ModelEssayBean>> {
        return RxHttp
            .postJson("smartWriting/userFavoritesMateria")
            .apply {
                this.add("searchDoc", key)
                this.add("size", size)
                this.add("current", current)
            }
            .toAwaitResponse()
    }

    fun myCollectMaterial(key: String, current: Int = 1, size: Int = 20):
            Await<ApiPagerResponse<MaterialBean>> {
        return RxHttp
            .postJson("smartWriting/userFavoritesFamousQuotes")
            .apply {
                this.add("searchDoc", key)
                this.add("size", size)
                this.add("current", current)
            }
            .toAwaitResponse()
    }

    /**
     * id and type go out as businessId and businessType. collectDelete below sends a list as
     * businessIdList, so several ids of one type are removed in a single request.
     */
    fun collectAdd(id: String, type: String): Await<Any> {
        return RxHttp.postJson("smartWriting/userFavoritesAdd")
            .apply {
                this.add("businessId", id)
                this.add("businessType", type)
            }
            .toAwaitResponse()
    }

    fun collectDelete(ids: List<String>, type: String): Await<Any> {
        return RxHttp.postJson("smartWriting/userFavoritesRemove")
            .apply {
                this.add("businessIdList", ids)
                this.add("businessType", type)
            }
            .toAwaitResponse()
    }

    fun getModelEssayDetail(id: String): Await<ModelEssayBean> {
        return RxHttp.postJson("smartWriting/materiaDetail")
            .apply {
                this.add("id", id)
            }
            .toAwaitResponse()
    }

    /**
     * Posts a fixed amount of 1 with quotaType 12, so every call sends one deduction; two calls
     * send two.
     */
    fun userModelEssay(): Await<Any> {
        return RxHttp.postJson("userQuota/deduct")
            .add("amount", 1)
            .add("quotaType", 12).toAwaitResponse()
    }

    /**
     * Reuses the famousQuotesSearch path with only an id field, so the reply is a page wrapper
     * rather than a single MaterialBean.
     */
    fun getMaterialDetail(id: String): Await<ApiPagerResponse<MaterialBean>> {
        return RxHttp.postJson("smartWriting/famousQuotesSearch")
            .add("id", id)
            .toAwaitResponse()
    }

    /**
     * Shares the materialSearch path with materialSearch but sends a different body: docType is
     * always sent, even when empty, randomSearch is added, and no type field is sent.
     */
    fun getModelEssay(
        key: String,
        current: Int = 1,
        docType: String = "",
        randomSearch: Boolean = false,
        size: Int = 20,
        tag: ArrayList<String> = arrayListOf()
    ): Await<ApiPagerResponse<ModelEssayBean>> {
        return RxHttp.postJson("smartWriting/materialSearch")
            .add("searchDoc", key)
            .add("current", current)
            .add("docType", docType)
            .add("randomSearch", randomSearch)
            .add("size", size)
            .add("tag", tag)

            .toAwaitResponse()
    }

    /**
     * Shares the famousQuotesSearch path, but type goes out as the number 1 rather than the string
     * "1", and tag is sent even when the list is empty.
     */
    fun getMaterial(
        key: String,
        current: Int = 1,
        randomSearch: Boolean = false,
        size: Int = 20,
        tag: ArrayList<String> = arrayListOf()
    )
            : Await<ApiPagerResponse<MaterialBean>> {
        return RxHttp.postJson("smartWriting/famousQuotesSearch")
            .add("searchDoc", key)
            .add("current", current)
            .add("randomSearch", randomSearch)
            .add("size", size)
            .add("type", 1)
            .add("tag", tag)

            .toAwaitResponse()
    }

    /**
     * Parses the reply as an ArrayList of ExpertInfoBean for the given templateType.
     */
    fun getExpertList(templateType:Int):  Await<ArrayList<ExpertInfoBean>>{
        return RxHttp.postJson("smartWriting/templateList")
            .add("templateType", templateType)
            .toAwaitResponse()
    }

    /**
     * Sends only loginToken, without the loginChannel APP field the other login calls add, and
     * parses a TokenBean like them.
     */
    fun oneClickLogin(loginToken:String):  Await<TokenBean>{
        return RxHttp.postJson("auth/one-click/login")
            .add("loginToken", loginToken)
            .toAwaitResponse()
    }
}
