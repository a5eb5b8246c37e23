package com.mb.bot.app.data.message

/**
 * 登录状态
 */
class LoginStateMessage(val isLogin:Boolean)
