/*
 * Parameterised form of the tag-list load: the three constructor values go straight to
 * UserRepository.listByTagType, and the awaited result replaces listByTagTypeData.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

class ListByTagTypeCoroutine (
    val viewModel : SearchViewModel,
    private val tagType: Int,
    private val level: Int,
    private val parentId: Int,
){

    suspend fun load(){
        viewModel.listByTagTypeData.value= UserRepository.listByTagType(tagType,level,parentId).await()

    }
}

/**
 * Each launch of the returned lambda builds a fresh loader, so only the view model is shared
 * between runs.
 */
internal fun SearchViewModel.listByTagTypeRequest(tagType: Int, level: Int, parentId: Int): suspend CoroutineScope.() -> Unit =
    { ListByTagTypeCoroutine(this@listByTagTypeRequest, tagType, level, parentId).load() }
