/*
 * Holds an id and a last save time, both kept as strings.
 */
package com.mb.bot.app.data.response

data class UpdateOnlineBean(
    var id: String,
    var lastSaveTime: String
)
