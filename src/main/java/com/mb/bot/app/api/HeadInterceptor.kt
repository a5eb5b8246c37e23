/*
 * Signs each outgoing OkHttp request and attaches auth, signature, app and device headers before
 * the request goes on down the chain. For a JSON body, the interceptor reads the body into a
 * buffer. It then splits a JSON object into fields, or keeps a JSON array as a raw string. Either
 * result goes, with the request path, to SignatureUtils.generateSignature. The map that call
 * returns supplies the signature headers, and the other headers come from TokenCache, the app
 * context and APP.
 */
package com.mb.bot.app.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mb.bot.app.APP
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.utils.SignatureUtils
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.wc.bot.lib_base.base.appContext
import com.wc.bot.lib_base.ext.appVersionCode
import com.wc.bot.lib_base.ext.appVersionName
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class HeadInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val originRequestBody = request.body

        // Only bodies whose content subtype is exactly json feed the signature; form bodies, other
        // types and body-less requests sign with the path alone, and queryParams is always passed
        // empty.
        val signMap = if (originRequestBody != null && originRequestBody.contentType()?.subtype == "json") {//针对json请求，解析body参与签名
            try {
                val originRequestBodyJsonString =
                    Buffer().apply { originRequestBody.writeTo(this) }.readUtf8()
                var bodyString = ""
                val fieldMap = mutableMapOf<String, JsonElement>()
                //json对象时解析字段参与签名，json数组时以原始body参与签名
                val jsonElement = JsonParser.parseString(originRequestBodyJsonString)
                // A JSON primitive or null body matches neither branch, so it signs with no fields
                // and an empty body string.
                if (jsonElement.isJsonObject) {
                    Gson().fromJson(originRequestBodyJsonString, JsonObject::class.java).run {
                        entrySet().forEach {
                            fieldMap[it.key] = it.value
                        }
                    }
                } else if (jsonElement.isJsonArray) {
                    bodyString = originRequestBodyJsonString
                }
                SignatureUtils.generateSignature(
                    fieldMap = fieldMap,
                    url = request.url.toUrl().toString().let {
                        // Keeps everything after DEV_URL except its last character, so with a base
                        // ending in '/api/' the URL '.../api/user/info' signs as '/user/info'; a
                        // URL outside the base signs with an empty path.
                        if (it.startsWith(NetUrl.DEV_URL)) {
                            //保留路径前的 "/"
                            it.substring(NetUrl.DEV_URL.length - 1)
                        } else ""
                    },
                    queryParams = mapOf(),
                    body = bodyString
                )
            } catch (e: IOException) {
                // If writing the body to the buffer throws IOException, the request still gets
                // headers, signed with no fields and an empty path.
                SignatureUtils.generateSignature(
                    fieldMap = mapOf(),
                    url = "",
                    queryParams = mapOf(),
                )
            }
        } else {
            SignatureUtils.generateSignature(
                fieldMap = mapOf(),
                url = request.url.toUrl().toString().let {
                    if (it.startsWith(NetUrl.DEV_URL)) {
                        //保留路径前的 "/"
                        it.substring(NetUrl.DEV_URL.length - 1)
                    } else ""
                },
                queryParams = mapOf(),
            )
        }

        // Builds from the original request, so the body is sent unchanged; addHeader appends
        // rather than replaces, so a header already present gains a second value.
        return chain.request().newBuilder().run {

            val userToken = TokenCache.token
            if (userToken != null) {//user token
                addHeader("Auth-Token", userToken)
            }

            // Each sign header is added only when the map from generateSignature holds its key.
            signMap["timestamp"]?.let { timestamp ->
                addHeader("apiSign-timestamp", timestamp)
            }

            signMap["appId"]?.let { appID ->
                addHeader("apiSign-appId", appID)
            }

            signMap["appTerminalType"]?.let { appTerminalType ->
                addHeader("app-terminal-type", appTerminalType)
            }

            addHeader("app-version-code", appContext.appVersionCode.toString())
            addHeader("appVersion", appContext.appVersionName)

            signMap["nonce"]?.let {
                addHeader("apiSign-nonce", it)
            }

            signMap["signature"]?.let {
                addHeader("apiSign-sign", it)
            }
            addHeader("Login-Channel", "APP")
            // deviceId here and oaid below both carry APP.deviceUnique.
            addHeader("deviceId",APP.deviceUnique)

                /*
                加载渠道
             */
            val channelKey = ChannelReaderUtil.getChannel(APP.instance)
            // A null or empty channel from ChannelReaderUtil falls back to the fixed default
            // value.
            if (channelKey.isNullOrEmpty() ) {
                addHeader("channel","admbgf001")
            } else {
                addHeader("channel",channelKey)
            }

            addHeader("appName","com.mb.bot.app")
            addHeader("oaid",APP.deviceUnique)
            addHeader("clientIp",APP.instance.getInstanceClientIp())
            return chain.proceed(build())
        }
    }

}
