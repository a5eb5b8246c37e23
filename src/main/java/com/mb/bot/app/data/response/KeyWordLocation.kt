package com.mb.bot.app.data.response

/**
 *     - @keyWord : Template的keyWord
 *     - @textLocation : Template的keyWord在{texts}中的下标
 */
data class KeyWordLocation (
    val keyWord: String,
    val textLocation: Int
)
