/*
 * Wraps one page of records with its page number, size and total, answering BasePage paging
 * queries from those fields.
 */
package com.mb.bot.app.data.response

import com.wc.bot.lib_base.entity.BasePage

/**
 * API分页数据模型
 * hasMore 由客户端根据 total、current 和 size 计算
 */
data class ApiPagerResponse<T>(
    var records: ArrayList<T>,
    var current: Int,
    var size: Int,
    var total: Int
) : BasePage<T>() {
    override fun getPageData(): ArrayList<T> {
        return if (records.isNullOrEmpty()) {
            ArrayList()
        } else {
            records
        }
    }

    override fun isRefresh(): Boolean {
        return current <= 1
    }

    override fun isEmpty(): Boolean {
        return records.isNullOrEmpty()
    }

    /**
     * Compares total with items covered through this page; e.g. total 25, current 2, size 10 gives
     * 25 > 20, so more remain.
     */
    override fun hasMore(): Boolean {
        return total > current * size
    }
}
