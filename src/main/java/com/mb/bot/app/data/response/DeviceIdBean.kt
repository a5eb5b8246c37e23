package com.mb.bot.app.data.response

/**
 * 描述: 设备信息
 */
data class DeviceIdBean(
    var support: Boolean,
    var limit: Boolean,
    var isArchSupport: Boolean,
    var oaid: String,
    var vaid: String,
    var aaid: String
)
