package com.wc.bot.lib_base.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.entity.BasePage

/**
 * Sets the pull-to-refresh action; returns the layout so loadMore can follow.
 */
fun SmartRefreshLayout.refresh(refreshAction: () -> Unit): SmartRefreshLayout = apply {
    // Returns the layout, so loadMore can be chained.
    setOnRefreshListener { refreshAction() }
}

fun SmartRefreshLayout.loadMore(loadMoreAction: () -> Unit): SmartRefreshLayout = apply {
    setOnLoadMoreListener { loadMoreAction() }
}

/**
 * Shows a loaded page: the first page replaces the list, a later one is appended. The refresh
 * layout is finished, and told whether more pages remain.
 */
fun <T> BaseQuickAdapter<T, *>.loadListSuccess(baseListNetEntity: BasePage<T>, smartRefreshLayout: SmartRefreshLayout) {
    // Ends a pull-to-refresh whichever kind of page arrived.
    smartRefreshLayout.finishRefresh()
    if (baseListNetEntity.isRefresh) setList(baseListNetEntity.pageData) else addData(baseListNetEntity.pageData)
    if (baseListNetEntity.hasMore()) {
        smartRefreshLayout.finishLoadMore()
        // Re-enables loading more after an earlier page had ended it, e.g. a refresh after
        // reaching the end.
        smartRefreshLayout.setNoMoreData(false)
    } else {
        // Further load-more calls stay off until setNoMoreData(false).
        smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }
}

/**
 * The JvmName avoids a clash with the extension above, which compiles to the same signature.
 */
@JvmName("loadListSuccessOf")
fun <T> loadListSuccess(adapter: BaseQuickAdapter<T, *>, baseListNetEntity: BasePage<T>, smartRefreshLayout: SmartRefreshLayout) {
    adapter.loadListSuccess(baseListNetEntity, smartRefreshLayout)
}
