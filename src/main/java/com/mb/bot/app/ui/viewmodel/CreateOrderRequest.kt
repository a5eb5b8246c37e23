/*
 * Returns a suspend block that awaits UserRepository.orderPay for id and payChannel, then stores
 * the result in orderPayInfo.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal fun SearchViewModel.createOrderRequest(id: String, payChannel: Int): suspend CoroutineScope.() -> Unit = {
    orderPayInfo.value = UserRepository.orderPay(id, payChannel).await()

}
