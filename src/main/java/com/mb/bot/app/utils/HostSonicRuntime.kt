package com.mb.bot.app.utils

import android.content.Context
import com.tencent.sonic.sdk.SonicRuntime

/**
 * The app's side of the Sonic engine. The engine is created with the Application, so the context
 * it keeps outlives every page.
 */
class HostSonicRuntime(context: Context) : SonicRuntime(context.applicationContext)
