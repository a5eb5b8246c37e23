/*
 * Stores the login token under the key "token" in the MMKV instance "app", which UserInfoCache
 * also uses. An empty stored token reads back as null.
 */
package com.mb.bot.app.cache

import com.tencent.mmkv.MMKV

object TokenCache {
    /**
     * Property form of getToken/setToken; assigning null or "" leaves no token.
     */
    var token: String?
        @JvmName("readToken") get() = getToken()
        /**
         * A null value is written as "", which getToken then reports as null.
         */
        @JvmName("writeToken") set(value) = setToken(value ?: "")

    fun getToken(): String? {
        val kv = MMKV.mmkvWithID("app")
        val token: String? = kv.decodeString("token")
        // This maps an empty string to null, so setToken("") reads back the same as having no
        // token.
        if (token.isNullOrEmpty()){
            return null
        }
        return token
    }

    fun setToken(token: String) {
        val kv = MMKV.mmkvWithID("app")
        kv.encode("token", token)
    }

    fun deleteToken() {
        val kv = MMKV.mmkvWithID("app")
        kv.removeValueForKey("token")
    }
}
