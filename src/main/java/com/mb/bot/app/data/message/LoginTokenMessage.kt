package com.mb.bot.app.data.message

/**
 * 登录token
 */
class LoginTokenMessage(val loginToken:String)
