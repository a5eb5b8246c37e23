/*
 * Holds one document record from a response, where name, shareId and the selected flag can change
 * after creation, and turns wordNum into a rounded word-count label in Chinese units.
 */
package com.mb.bot.app.data.response

data class DocBean(
    val contentType: Int,
    val createTime: String,
    val createType: Int,
    val createUserId: String,
    val createUserName: String,
    val content: String,
    val current: String,
    val docType: Int,
    val haveAudit: Int,
    val id: String,
    val isDeleted: Int,
    val isRecycle: Int,
    var name: String,
    val quotaStatus: Int,
    var shareId:String,
    val size: String,
    val status: Int,
    val total: String,
    val totalPage: String,
    val updateTime: String,
    val updateTimeYmd: String,
    val userId: String,
    val wordNum: Int,
    var selected: Boolean
) {
    // Word count as an approximate label in thousands / ten-thousands
    fun getWordNumText(): String {
        // Below 1000 the exact count is kept, e.g. 999 gives "999字".
        return if (wordNum < 1000) {
            wordNum.toString()+"字"
        } else if (wordNum < 10000) {
            val thousands = wordNum / 1000
            // Hundreds are truncated and left out when zero, so 2345 gives "约2千3百字" and 2050 gives
            // "约2千字".
            val hundreds = wordNum % 1000 / 100
            val sb = StringBuilder()
            if (thousands > 0) {
                sb.append("约" + thousands + "千")
            }
            if (hundreds > 0) {
                sb.append(hundreds.toString() + "百")
            }
            sb.append("字")
            sb.toString()
        } else {
            "约"+wordNum / 10000+"万"+(wordNum % 10000) / 1000+"千字"
        }
    }
}
