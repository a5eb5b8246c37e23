/*
 * Stores the user as a Gson JSON string under the key "user" in the MMKV instance "app". A missing
 * or empty value reads back as null.
 */
package com.mb.bot.app.cache

import android.text.TextUtils
import com.google.gson.Gson
import com.mb.bot.app.data.response.UserInfoBean
import com.tencent.mmkv.MMKV

object UserInfoCache {
    /**
     * Property forms of getUser/setUserInfo.
     */
    val user: UserInfoBean?
        @JvmName("readUser") get() = getUser()
    /**
     * Reads the same data as user, but this property can also be assigned.
     */
    var userInfo: UserInfoBean?
        get() = getUser()
        @JvmName("writeUserInfo") set(value) = setUserInfo(value)

    fun getUser(): UserInfoBean? {
        val kv = MMKV.mmkvWithID("app")
        val userStr = kv.decodeString("user")
        return if (TextUtils.isEmpty(userStr)) {
            null
        } else {
            val gson = Gson()
            gson.fromJson(userStr, UserInfoBean::class.java)
        }
    }

    fun setUserInfo(userResponse: UserInfoBean?) {
        val kv = MMKV.mmkvWithID("app")
        if (userResponse == null) {
            // Null is stored as an empty string, which getUser reads back as null, the same result
            // as deleteUserInfo gives.
            kv.encode("user", "")
        } else {
            val gson = Gson()
            val userStr = gson.toJson(userResponse)
            kv.encode("user", userStr)
        }
    }

    fun deleteUserInfo() {
        val kv = MMKV.mmkvWithID("app")
        kv.removeValueForKey("user")
    }
}
