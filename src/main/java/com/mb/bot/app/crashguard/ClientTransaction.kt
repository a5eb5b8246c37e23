/*
 * Logs an error under the tag "hookguard" and always returns null.
 */
package com.mb.bot.app.crashguard

import android.os.IBinder
import android.util.Log

class ClientTransaction {
    fun getActivityToken(): IBinder? {
        Log.e("hookguard", "------finish by hook")
        return null
    }
}
