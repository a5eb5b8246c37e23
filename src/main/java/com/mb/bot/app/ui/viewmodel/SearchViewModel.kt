/*
 * Serves as the view model for search, document, collection, tag and payment screens. Each public
 * method starts a network call through rxHttpRequest, and screens observe the MutableLiveData
 * fields declared here. Single calls fill a builder with three things: a request from the matching
 * ...Request function, a loadingType and a requestCode string. Paged lists instead pass a callback
 * object, built by the matching ...Callback function, that receives this view model. The paged
 * methods share the single pageIndex field, so a refresh on any one list sets it back to 1 for all
 * of them.
 */
package com.mb.bot.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mb.bot.app.data.response.ApiPagerResponse
import com.mb.bot.app.data.response.CompareList
import com.mb.bot.app.data.response.DocBean
import com.mb.bot.app.data.response.FiltrateBean
import com.mb.bot.app.data.response.MaterialBean
import com.mb.bot.app.data.response.ModelEssayBean
import com.mb.bot.app.data.response.ShareIdBean
import com.mb.bot.app.data.response.WechatPayBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

import java.util.ArrayList

class SearchViewModel : BaseViewModel() {
    val docData = MutableLiveData<ApiPagerResponse<DocBean>>()
    val modelEssayData = MutableLiveData<ApiPagerResponse<ModelEssayBean>>()
    val modelEssayDetailData = MutableLiveData<ModelEssayBean>()
    val userModelEssayData = MutableLiveData<Any>()
    val materialBeanDetailData = MutableLiveData<ApiPagerResponse<MaterialBean>>()
    val materialData = MutableLiveData<ApiPagerResponse<MaterialBean>>()
    /**
     * A plain count, unlike the list fields, which hold a whole ApiPagerResponse page wrapper.
     */
    val mineCollectSize = MutableLiveData<Int>()
    val renameData = MutableLiveData<Any>()
    val deleteData = MutableLiveData<Any>()
    val shareData = MutableLiveData<ShareIdBean>()
    val searchSize = MutableLiveData<Int>()
    val closeShareData = MutableLiveData<Any>()
    val collectAddData = MutableLiveData<Any>()
    val collectDeleteData = MutableLiveData<Any>()
    val docDetailData = MutableLiveData<DocBean>()
    val downloadUrl = MutableLiveData<String>()
    val paySuccessInfo = MutableLiveData<Any>()
    val orderPayInfo = MutableLiveData<WechatPayBean>()
    val quotaCompareListData = MutableLiveData<CompareList>()

    val listByTagTypeData = MutableLiveData<ArrayList<FiltrateBean>>()//标签

    /**
     * Starts at 1 and is reset to 1 by every refresh in materialSearch, famousQuotesSearch,
     * getMyDoc, myCollectModelEssay and myCollectMaterial. The callbacks receive this view model
     * and so have access to the current value.
     */
    var pageIndex = 1

    /**
     * Takes the same id and payChannel pair as queryOrder. Both use loadingType 1, unlike the tag
     * and count lookups, which use 0.
     */
    fun createOrder(id: String, payChannel: Int) {
        rxHttpRequest {
            onRequest = createOrderRequest(id, payChannel)
            loadingType = 1
            requestCode = "pay/orderPay"
        }
    }

    fun queryOrder(id: String, payChannel: Int) {
        rxHttpRequest {
            onRequest = queryOrderRequest(id, payChannel)
            loadingType = 1
            requestCode = "pay/query"
        }
    }

    /**
     * 渐变句标签
     */
    val fadingTag = MutableLiveData<ArrayList<FiltrateBean>>()

    /**
     * A function can share its name with the fadingTag property because the property's JVM getter
     * is getFadingTag. A call with parentheses reaches this method, and a plain reference reaches
     * the LiveData.
     */
    fun fadingTag() {
        rxHttpRequest {
            onRequest = fadingTagRequest()
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }


    /**
     * 实物句标签
     */
    val shiwuTag = MutableLiveData<ArrayList<FiltrateBean>>()

    /**
     * Same pattern as fadingTag: only shiwuTagRequest differs, and the request code is the shared
     * tag-list one.
     */
    fun shiwuTag() {
        rxHttpRequest {
            onRequest = shiwuTagRequest()
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }

    /**
     * 素材标签
     */
    val sucaiAllTag = MutableLiveData<ArrayList<FiltrateBean>>()

    /**
     * This uses the same tag-list request code as fadingTag and shiwuTag; only the request builder
     * differs. The JVM name keeps it apart from the sucaiAllTag getter.
     */
    @JvmName("requestSucaiAllTag")
    fun getSucaiAllTag() {
        rxHttpRequest {
            onRequest = getSucaiAllTagRequest()
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }

    val sucaiAllOneTag = MutableLiveData<ArrayList<FiltrateBean>>()


    /**
     * Unlike the three fixed tag loaders, this one lets the caller choose tagType, level and
     * parentId. All four send smartWriting/listByTagType, so the request code alone does not tell
     * their results apart.
     */
    fun listByTagType(
        tagType: Int,
        level: Int,
        parentId: Int
    ) {
        rxHttpRequest {
            onRequest = listByTagTypeRequest(tagType, level, parentId)
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }

    /* 素材 */
    fun materialSearch(
        key: String,
        tag: ArrayList<String>,
        isRefresh: Boolean,
        loadingXml: Boolean = false,
        docType: Int? = -1,
        fieldOrder: Boolean = false
    ) {
        // A refresh restarts at page 1 before the callback is built. For example, with pageIndex
        // at 3, isRefresh true sets it to 1, while isRefresh false leaves it at 3.
        if (isRefresh) {
            pageIndex = 1
        }
        // docType defaults to -1 and may also be null. Either value goes unchanged to the callback
        // builder, together with the key, the tag list and fieldOrder.
        rxHttpRequest(
            materialSearchCallback(
                loadingXml,
                isRefresh,
                this,
                key,
                tag,
                docType,
                fieldOrder
            )
        )
    }

    /* 名言金句 */
    fun famousQuotesSearch(
        key: String,
        tag: ArrayList<String>,
        isRefresh: Boolean,
        loadingXml: Boolean = false,
        fieldOrder: Boolean = false
    ) {
        // Follows materialSearch step for step but has no docType argument.
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest(
            famousQuotesSearchCallback(
                loadingXml,
                isRefresh,
                this,
                key,
                tag,
                fieldOrder
            )
        )
    }

    /* 全局搜索 */
    fun search(key: String) {
        // The global search has no paging, so it neither reads nor resets pageIndex. Only the key
        // and this view model reach the callback.
        rxHttpRequest(searchCallback(key, this))
    }

    //获取我的收藏总数
    fun getMineCollect() {
        // Takes no arguments, so whatever the total covers is decided entirely inside
        // getMineCollectRequest.
        rxHttpRequest {
            onRequest = getMineCollectRequest()
            loadingType = 0
            requestCode = "documentInfo/listAll"
        }
    }

    //获取我的文档
    fun getMyDoc(key: String, isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
        }
        // The paging rule is the same as in materialSearch, but this builder gets only the key
        // besides the flags and the view model.
        rxHttpRequest(getMyDocCallback(loadingXml, isRefresh, this, key))
    }

    //我的收藏列表（金句、例文）
    fun myCollectModelEssay(key: String, isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest(
            myCollectModelEssayCallback(
                loadingXml, isRefresh, this, key
            )
        )
    }

    //我的收藏列表（素材）
    fun myCollectMaterial(key: String, isRefresh: Boolean, loadingXml: Boolean = false) {

        // The pageIndex reset here also affects any other paged list shown at the same time.
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest(
            myCollectMaterialCallback(
                loadingXml, isRefresh, this, key
            )
        )
    }

    //重命名文档
    fun docRename(id: String, name: String) {
        rxHttpRequest {
            // The request builder takes name before id, the reverse of this method's parameter
            // order. Keep that order when editing.
            onRequest = docRenameRequest(name, id)
            loadingType = 1
            requestCode = "documentInfo/rename"
        }
    }

    //获取例文详情
    fun getModelEssayDetail(id: String) {
        // Shares the smartWriting/materiaDetail request code with getMaterialDetail. Only the
        // request builder differs.
        rxHttpRequest {
            onRequest = getModelEssayDetailRequest(id)
            loadingType = 1
            requestCode = "smartWriting/materiaDetail"
        }
    }

    //扣除用户额度
    fun userModelEssay() {
        // Takes no arguments, so what gets deducted depends entirely on userModelEssayRequest.
        rxHttpRequest {
            onRequest = userModelEssayRequest()
            loadingType = 1
            requestCode = "userQuota/deduct"
        }
    }

    //获取素材详情
    fun getMaterialDetail(id: String) {
        rxHttpRequest {
            onRequest = getMaterialDetailRequest(id)
            loadingType = 1
            requestCode = "smartWriting/materiaDetail"
        }
    }

    //删除文档
    fun docDelete(id: String) {
        // Deletion is sent under the documentInfo/updateById code rather than a separate delete
        // code.
        rxHttpRequest {
            onRequest = docDeleteRequest(id)
            loadingType = 1
            requestCode = "documentInfo/updateById"
        }
    }

    //文档详情
    fun docDetail(id: String) {
        rxHttpRequest {
            onRequest = docDetailRequest(id)
            loadingType = 1
            requestCode = "documentInfo/view"
        }
    }

    //额度对比列表
    fun quotaCompareList() {
        // One of the few single-item calls that use loadingType 0.
        rxHttpRequest {
            onRequest = quotaCompareListRequest()
            loadingType = 0
            requestCode = "quotaCompare/list"
        }
    }

    //文档转批注
    fun exportCommentDoc(id: String) {
        rxHttpRequest {
            onRequest = exportCommentDocRequest(id)
            loadingType = 1
            requestCode = "documentInfo/exportCommentDoc"
        }
    }

    //文档分享
    fun docShare(id: String) {
        // docShare and docCloseShare take only the document id and differ just in builder and
        // request code.
        rxHttpRequest {
            onRequest = docShareRequest(id)
            loadingType = 1
            requestCode = "documentInfo/toShare"
        }
    }

    //文档取消分享
    fun docCloseShare(id: String) {
        rxHttpRequest {
            onRequest = docCloseShareRequest(id)
            loadingType = 1
            requestCode = "documentInfo/closeShare"
        }
    }

    //添加收藏
    fun collectAdd(id: String, type: String) {
        // collectAdd and collectDelete take the same id and type pair, so a toggle can pass
        // identical arguments to either one.
        rxHttpRequest {
            onRequest = collectAddRequest(id, type)
            loadingType = 1
            requestCode = "smartWriting/userFavoritesAdd"
        }
    }

    //取消收藏
    fun collectDelete(id: String, type: String) {
        rxHttpRequest {
            onRequest = collectDeleteRequest(id, type)
            loadingType = 1
            requestCode = "smartWriting/userFavoritesRemove"
        }
    }
}
