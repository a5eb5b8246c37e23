/*
 * Holds the API base URL and the relative endpoint paths the app calls. DEV_URL comes from a JVM
 * system property with a built-in default. HeadInterceptor strips DEV_URL off request URLs to get
 * the path it signs, and ResponseParser uses SUCCESS_CODE as the success value. Several names
 * share one path, such as getMaterial, getMaterialDetail and FAMOUSQUOTESEARCH, or getModelEssay
 * and METERIALSEARCH.
 */
package com.mb.bot.app.api

/**
 * Every member is a constant or a field set once when the object is first loaded, so nothing here
 * changes at run time.
 */
object NetUrl {

    @JvmField val DEV_URL: String = System.getProperty("bot.api.url", "https://app.example/api/")
    /**
     * Compared with the code field of the parsed ApiResponse, not the HTTP status; any other value
     * makes ResponseParser throw.
     */
    const val SUCCESS_CODE = 200

    //----------------------------------通用接口--------------------------------------//
    //启动接口
    const val BOOTSTRAP = "app/bootstrap"

    /**
     * Unlike every other path here except WX_BIND_PHONE, this one starts with '/'.
     */
    const val NOVICE_GUIDE = "/user/isNoviceGuide"

    //上传签名
    const val UPLOAD_SIGNA = "upload/getUploadSignature"

    //发送短信验证码
    const val SMS_SEND = "sms/send"

    //兑换码
    const val EXCHANGECODE = "pay/exchangeCode"

    //微信登录绑定手机号
    const val WX_BIND_PHONE = "/wx/app/login"

    /**
     * Shares the wx prefix with BIND_WECHAT and UNBIND_WECHAT and, like them, has no leading
     * slash, unlike WX_BIND_PHONE.
     */
    const val WECHAT_LOGIN = "wx/appLoginAuthStatus"

    //绑定微信

    const val BIND_WECHAT = "wx/bdWechatAppStatus"
    //用户取消授权
    const val UNBIND_WECHAT = "wx/userAppUnbinding"


    //登录
    const val LOGIN = "auth/login"

    //一键登录
    const val ONE_CLICK_LOGIN = "auth/one-click/login"

    //退出登录
    const val LOGOUT = "auth/logout"

    //修改密码
    const val UPDATEPASSWORD = "auth/updatePassword"

    //注销账号
    const val UNREGISTER = "auth/unregister"

    //字典查询
    const val DICTBATCHLIST = "dictData/dictBatchList"

    //按名称获取配置内容
    const val GETCONFIGCONTENTBYNAME = "tSysConfig/getConfigContentByName"

    //商品SKU列表
    const val PRODUCTSKU_LISTALL = "productSku/listAll"

    //用户主页--用户信息
    const val USER_INFO = "user/info"

    //查询用户额度明细
    const val USERDETAIL = "userQuotaDetail/userDetail"

    // 编辑用户信息
    const val USER_EDIT = "user/edit"

    //创建订单
    const val CREATE_ORDER = "pay/orderPay"
    //查询订单
    const val QUERY_ORDER = "pay/query"

    //用户消息列表
    const val USERMESSAGE_LIST = "userMessage/list"

    //用户消息已读
    const val READ = "userMessage/read"

    //用户消息移除
    const val USERMESSAGE_REMOVE = "userMessage/remove"

    //用户业务红点消息查询当前
    const val UNREAD = "userMessage/unRead"

    //接受公众号消息列表
    const val USERMESSAGE_RECEIVE = "userMessage/receive"

    //订单详情
    const val ORDERINFO = "order/orderInfo"

    //用户额度
    const val USERQUOTABYUSERID = "userQuota/userQuotaByUserId"



    //---------------------------------各模块接口-----------------------------------//

    //随机热门资料
    const val getMaterial = "smartWriting/famousQuotesSearch"

    //资料详情
    const val getMaterialDetail = "smartWriting/famousQuotesSearch"

    //名言资料搜索
    const val FAMOUSQUOTESEARCH = "smartWriting/famousQuotesSearch"

    //我的收藏--资料仓
    const val myCollectMaterial = "smartWriting/userFavoritesFamousQuotes"

    //范文
    const val getModelEssay = "smartWriting/materialSearch"

    //范文搜索
    const val METERIALSEARCH = "smartWriting/materialSearch"

    //范文详情
    const val getModelEssayDetail = "smartWriting/materiaDetail"

    //我的收藏--范文
    const val myCollectModelEssay = "smartWriting/userFavoritesMateria"

    // 用户范文配额
    const val userModelEssay = "userQuota/deduct"

    //生成大纲
    const val GENERATEOUTLINES = "smartWriting/generateOutlines"

    //生成正文
    const val GENERATETEXT = "smartWriting/generateText"

    //获取正文状态
    const val CHECKGENERATETEXT = "smartWriting/checkGenerateText"

    //生成摘要
    const val GENERATEABSTRACT = "smartWriting/generateAbstract"

    //生成文章
    const val generateArticle = "smartWriting/generateArticle"// 生成文章

    /**
     * Kept next to generateArticle and CHECKGENERATERESULT; all three are relative smartWriting
     * paths.
     */
    const val continueToGenerateArticle = "smartWriting/continueToGenerateArticle"// 续写

    /**
     * Distinct from CHECKGENERATETEXT above, whose comment ties it to body text status rather than
     * article content.
     */
    const val CHECKGENERATERESULT = "smartWriting/checkGenerateResult"// 查询文章内容

    //获取数据字典
    const val LISTBYTAGTYPE = "smartWriting/listByTagType"

    //资料库文件列表
    const val FILE_LIST = "documentInfo/page"
    //------------数据资料modle-----

    //查询用户AI标题额度
    const val QUOTACOMPARE_LIST = "quotaCompare/list"

    //保存dataFile
    const val SAVE_FILE = "documentInfo/updateOnline"

    //上报保存
    const val REPORT_SAVE = "report/save"

    //模板列表
    const val templateList = "smartWriting/templateList"

    //我的报告--用户对模版的状态（用户模版）
    const val getMyDoc = "documentInfo/listAll"

    //报告详情  文档详情
    const val docDetail = "documentInfo/view"

    //报告收藏
    const val collectAdd = "smartWriting/userFavoritesAdd"
    //报告取消收藏
    const val collectDelete = "smartWriting/userFavoritesRemove"

    //按id删除文档
    const val DELETEBYID = "documentInfo/deleteById"
    //文档删除
    const val docDelete = "documentInfo/updateById"
    //重命名
    const val docRename = "documentInfo/rename"
    //分享
    const val docShare = "documentInfo/toShare"
    //取消分享
    const val docCloseShare = "documentInfo/closeShare"
    //已删除列表
    const val LISTRECYCLE = "documentInfo/listRecycle"

    //全文评论并导出
    const val exportCommentDoc = "documentInfo/exportCommentDoc"

}
