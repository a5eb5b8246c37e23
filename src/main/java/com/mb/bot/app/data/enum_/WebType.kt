/*
 * Pairs each web page mode with an integer type code and a hash-route fragment; type codes do not
 * follow declaration order, so ordinal and type differ for most entries.
 */
package com.mb.bot.app.data.enum_

//0详情页，1标题，2查重，3续写,4获取相关文章,5获取相关资料
enum class WebType(var type: Int, var typeUrl: String) {
    Detail(0, "#/?mode=detail"),
    Generate(9, "#/?mode=generate"),
    WriteTitle(1, "#/pages/editor/generate?generateType=1&mode=generate"),
    WriteStep(7, "#/pages/editor/generate?generateType=0&mode=generate"),
    Check(2, "#/pages/editor/check?mode=check"),
    Continue(3, "#/pages/editor/check?mode=continue"),
    /**
     * ModelEssay, Material and Other share the bare "#/?" fragment, so only their type codes tell
     * them apart.
     */
    ModelEssay(4, "#/?"),
    Material(5, "#/?"),
    Guide(8,"#/pages/editor/generate?mode=generate&generateType=0&userGuide=Guide"),
    GuideFive(10,"#/?mode=generate&userGuide=Guide"),
    Other(6, "#/?")
}
