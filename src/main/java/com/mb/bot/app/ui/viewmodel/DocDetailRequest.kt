/*
 * Returns a suspend block that awaits UserRepository.docDetail for id and stores the result in
 * docDetailData.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal fun SearchViewModel.docDetailRequest(id: String): suspend CoroutineScope.() -> Unit = {
    docDetailData.value = UserRepository.docDetail(id).await()

}
