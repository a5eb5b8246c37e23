/*
 * Parses an RxHttp response into the data of an ApiResponse wrapper and turns server-side failures
 * into ParseException. Before parsing, it rereads the request's JSON body to decide whether an
 * empty first page counts as an error. It then converts the response and maps null data for String
 * or Any to an empty string. Finally it checks for an empty page before it checks the response
 * code.
 */
package com.mb.bot.app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mb.bot.app.data.response.ApiPagerResponse
import com.mb.bot.app.data.response.ApiResponse
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import okio.Buffer
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

open class ResponseParser<T : Any> : TypeParser<T> {
    protected constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        // An object body with size equal to 6, such as {"page":1,"size":6}, turns the check off,
        // so an empty first page returns normally; {"size":10} keeps it on.
        var checkEmptyPage = true
        response.request.body?.let { requestBody ->
            if (requestBody.contentType()?.subtype == "json") {
                try {
                    val originRequestBodyJsonString =
                        Buffer().apply { requestBody.writeTo(this) }.readUtf8()
                    val gson = Gson()
                    if (JsonParser.parseString(originRequestBodyJsonString).isJsonObject) {
                        gson.fromJson(originRequestBodyJsonString, JsonObject::class.java).run {
                            entrySet().forEach {
                                if (it.key == "size" && it.value.asInt == 6) {
                                    checkEmptyPage = false
                                }
                            }
                        }
                    }
                } catch (e: IOException) {

                }
            }
        }
        val apiResponse = response.convertTo<ApiResponse<T>>(*types)
        // types[0] is the first type argument given to the parser, so only String and Any results
        // get the empty-string substitute.
        val data: T? = if (apiResponse.data == null && types[0] == String::class.java || apiResponse.data == null && types[0] == Any::class.java) {
            "" as T
        } else apiResponse.data
        val pagerResponse = data as? ApiPagerResponse<*>
        // Runs before the code check, so an empty refresh page throws SERVER_NO_SCHEDULE_CODE with
        // the server's message even when code is not 200.
        if (pagerResponse != null && pagerResponse.isRefresh && pagerResponse.isEmpty && checkEmptyPage) {
            //首页分页数据为空
            throw ParseException(
                SERVER_NO_SCHEDULE_CODE,
                apiResponse.msg, response

            )
        } else if (apiResponse.code != SUCCESS_CODE) {
            throw ParseException(apiResponse.code.toString(), apiResponse.msg, response)
        }
        return data as T
    }

    companion object{
        private const val SUCCESS_CODE = NetUrl.SUCCESS_CODE

        private const val SERVER_NO_SCHEDULE_CODE = "99999"

    }
}
