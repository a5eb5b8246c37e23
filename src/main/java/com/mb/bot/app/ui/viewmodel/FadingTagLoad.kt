/*
 * Loads a tag list from UserRepository by tag type and stores it in the view model's fadingTag
 * value.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

class FadingTagLoad(private val viewModel: SearchViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        viewModel.fadingTag.value =
            UserRepository.listByTagType(1, 1, 0).await()
    }
}

/**
 * Lets a coroutine launcher run the loader's extension invoke with its own scope as receiver.
 */
internal fun SearchViewModel.fadingTagRequest(): suspend CoroutineScope.() -> Unit =
    { with(FadingTagLoad(this@fadingTagRequest)) { invoke() } }
