package com.mb.bot.app.data.enum_

/**
 * Item kind; type is sent to the server as the favourites businessType ("1" is the expert templates).
 */
enum class DocType(var type: String) {
    /**
     * Codes must stay distinct from "1", which is the expert templates.
     */
    ModelEssay("2"),
    Material("3")
}
