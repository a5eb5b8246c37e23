package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository

/**
 * Name comes before id here, matching the order docRename takes them.
 */
internal suspend fun SearchViewModel.docRenameRequest(name: String, id: String) {
    renameData.value = UserRepository.docRename(name, id).await()

}
