package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository

/**
 * Holds one tag query's arguments; each load repeats the same request.
 */
class ListByTagTypeCoroutine (
    val viewModel : SearchViewModel,
    private val tagType: Int,
    private val level: Int,
    private val parentId: Int,
){

    suspend fun load(){
        // Writes only after await returns, so a failed call leaves listByTagTypeData unchanged.
        viewModel.listByTagTypeData.value= UserRepository.listByTagType(tagType,level,parentId).await()

    }
}
