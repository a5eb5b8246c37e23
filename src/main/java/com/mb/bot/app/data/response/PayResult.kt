/*
 * Reads the Alipay result fields from the payV2 map; each stays null when the map or its key is
 * missing.
 */
package com.mb.bot.app.data.response

/**
 * 描述: 支付宝支付结果（PayTask.payV2 返回的键值）
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
