package com.mb.bot.app.data.enum_

/**
 * type is sent as payChannel; 999 is kept free as the "no choice" sentinel of the guide dialogs.
 */
enum class PayType(var type: Int) {
    /**
     * Codes must never become 999, the dialogs' "no choice" sentinel.
     */
    WeChat(1),
    AliPay(2)
}
