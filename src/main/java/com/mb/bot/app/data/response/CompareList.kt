/*
 * Wraps a list of QuotaCompareListBean entries under the dataDtoList field.
 */
package com.mb.bot.app.data.response

data class CompareList(val dataDtoList: List<QuotaCompareListBean>)
