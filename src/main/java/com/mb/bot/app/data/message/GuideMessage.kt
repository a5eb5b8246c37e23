/*
 * Carries one mutable Boolean flag as a message object.
 */
package com.mb.bot.app.data.message

class GuideMessage(var message: Boolean)
