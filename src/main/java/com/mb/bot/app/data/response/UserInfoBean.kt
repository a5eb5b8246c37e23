/*
 * Plain data holder for one user account: identity, WeChat ids, payment and membership state, and
 * profile fields, with every time value kept as a string.
 */
package com.mb.bot.app.data.response

/**
 * Only the var fields, such as isPay, payCount, portrait, setPassword and expireTime, can change
 * after construction.
 */
data class UserInfoBean(
    val area: String,
    val channel: String,
    val createTime: String,
    val id: String,
    var isGuide: Boolean,
    var isPay: Boolean,
    val lastLoginTime: String,
    var wechatAppOpenId: String,
    var wechatOpenId: String,
    var wechatUnionId: String,
    var payCount:Int,
    val phone: String,
    val sex: Int,
    val status: Int,
    val updateTime: String,
    var portrait: String,//头像
    val nickName: String,
    val wechatId: String,
    //是否有设置密码 true已经设置密码 false 未设置密码
    var setPassword:Boolean,
    var expireTime:String,
    val memberType: String,//会员类型
    val serialVersionUID: Int,
    val isSubscribe:Boolean
)
