package com.mb.bot.app.data.response

/**
 * 描述: 彻底删除文档回传数据
 */
data class idsBean(
    var id: String
)
