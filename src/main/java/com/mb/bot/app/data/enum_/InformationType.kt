/*
 * Maps the three information tabs to the string keys they use.
 */
package com.mb.bot.app.data.enum_

//推荐、范文、素材
enum class InformationType(var type: String) {
    Recommend("recommend"),
    ModelEssay("modelEssay"),
    Material("material")
}
