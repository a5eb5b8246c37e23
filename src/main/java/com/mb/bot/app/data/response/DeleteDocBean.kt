package com.mb.bot.app.data.response

/**
 * 描述: 单文档删除回传数据
 */
data class DeleteDocBean(
    var id: String,
    var isRecycle: String
)
