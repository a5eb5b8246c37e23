package com.mb.bot.app.data.response

/**
 * API返回数据模型
 */
data class ApiResponse<T>(
    var data: T,
    var code: Int = -1,
    var msg: String = ""
)
