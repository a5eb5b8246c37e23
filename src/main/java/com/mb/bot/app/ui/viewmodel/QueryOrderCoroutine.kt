/*
 * Looks up an order by id and pay channel through UserRepository.queryOrder and posts the awaited
 * result to paySuccessInfo.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

class QueryOrderCoroutine (val viewModel : SearchViewModel, private val id: String, private val payChannel: Int){

    suspend fun load(){
        viewModel.paySuccessInfo.value= UserRepository.queryOrder(id,payChannel).await()

    }
}

/**
 * The lambda captures id and payChannel, so each launch queries that order again.
 */
internal fun SearchViewModel.queryOrderRequest(id: String, payChannel: Int): suspend CoroutineScope.() -> Unit =
    { QueryOrderCoroutine(this@queryOrderRequest, id, payChannel).load() }
