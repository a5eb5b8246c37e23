package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository

/**
 * Suspends until the pay call completes; the result goes to orderPayInfo for observers.
 */
internal suspend fun SearchViewModel.createOrderRequest(id: String, payChannel: Int) {
    orderPayInfo.value = UserRepository.orderPay(id, payChannel).await()

}
