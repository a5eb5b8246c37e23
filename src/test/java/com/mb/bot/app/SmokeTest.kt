package com.mb.bot.app

import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.ui.activity.SplashActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

class SmokeTest : AppTest() {
    @Test
    fun splashStartsAndLoginStoresToken() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { activity.window.decorView.isShown }
        loginAs("13800000001")
        assertNotNull(TokenCache.token)
    }
}
