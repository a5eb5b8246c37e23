/*
 * Mutable response model linking a user ID to a quota amount, quota type code and dictName.
 */
package com.mb.bot.app.data.response

data class userQuotaByUserIdBean (
    var  userId :String,
    var amount:Int,
    var quotaType:Int,
    var dictName:String
)
