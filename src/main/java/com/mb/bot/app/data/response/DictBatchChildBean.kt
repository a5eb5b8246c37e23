/*
 * Holds one dictionary entry with its codes, names, sort order and integer flags.
 */
package com.mb.bot.app.data.response

/**
 * Only selected and isKeyword have defaults, both false, so callers may omit them.
 */
data class DictBatchChildBean(
    var id: String,
    var dictType: String,
    var dictCode: String,
    var dictName: String,
    var dictNameApp: String,
    var dictSort: Int,
    var isDefault: Int,
    var isDeleted: Int,
    var isAdd: Int,
    var isEdit: Int,
    var createdAt: String,
    var updatedAt: String,
    var isCanChoose: Int,
    var controlsType: Int,
    var isGroup: Int,
    var level: Int,
    var selected: Boolean = false,
    var isKeyword: Boolean = false
)
