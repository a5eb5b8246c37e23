package com.mb.bot.app.utils

import com.google.gson.JsonElement
import java.security.MessageDigest
import java.util.UUID

/**
 * API request signing. The JSON body fields and query params, together with appId, timestamp and
 * nonce, are sorted by name and joined as "k=v&k=v"; the path, the raw body (only set for JSON
 * arrays) and the app secret are appended, and the lower-case hex SHA-256 of that text is the
 * signature.
 */
object SignatureUtils {
    private const val APP_ID = "mbbot_android"
    private const val APP_SECRET = "mbbot_android_sign_key"
    private const val APP_TERMINAL_TYPE = "android"

    fun generateSignature(
        fieldMap: Map<String, JsonElement>,
        url: String,
        queryParams: Map<String, Any?>,
        body: String = ""
    ): Map<String, String> {
        val timestamp = System.currentTimeMillis().toString()
        val nonce = UUID.randomUUID().toString().replace("-", "")
        // Keys sort in String order, so upper-case names come first. A query param overwrites a
        // body field of the same name, and appId, timestamp and nonce overwrite both.
        val params = sortedMapOf<String, String>()
        // A string field signs as its plain value, objects, arrays and null as their JSON text.
        fieldMap.forEach { (key, value) ->
            params[key] = if (value.isJsonPrimitive) value.asString else value.toString()
        }
        queryParams.forEach { (key, value) -> params[key] = value?.toString() ?: "" }
        params["appId"] = APP_ID
        params["timestamp"] = timestamp
        params["nonce"] = nonce
        // Example: fields b=2 and a=x with url "/p" give "a=x&appId=…&b=2&nonce=…&timestamp=…/p",
        // followed by body and secret.
        val text = params.entries.joinToString("&") { "${it.key}=${it.value}" } + url + body + APP_SECRET
        return mapOf(
            "timestamp" to timestamp,
            "appId" to APP_ID,
            "appTerminalType" to APP_TERMINAL_TYPE,
            "nonce" to nonce,
            "signature" to sha256(text)
        )
    }

    private fun sha256(text: String): String {
        // Each byte becomes two hex digits, giving 64 characters.
        return MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}
