/*
 * Drives the app's real request stack against a local test server and checks both what arrives
 * there and what comes back. It covers the headers and signature on each request, how business
 * error codes surface as ParseException, what the token and user caches persist, paging, quota and
 * order flows, and the SearchViewModel helpers. codeOf turns any suspending call into a comparable
 * code string. expectedSign recomputes the signature independently from what the server recorded,
 * so any change to signing order, fields or secret shows up as a mismatch. Each test logs in with
 * its own phone number, so server-side state such as quotas and documents stays apart between
 * tests.
 */
package com.mb.bot.app

import com.google.gson.JsonObject
import com.mb.bot.app.api.NetUrl
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.ui.viewmodel.SearchViewModel
import com.mb.bot.app.utils.SignatureUtils
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.NetworkInterface
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.ParseException

/** The network layer as APP starts it: RxHttp through HeadInterceptor to the backend stand-in, ResponseParser, caches. */
class NetworkTest : AppTest() {

    /** The business code a request fails with, or "ok". */
    private fun codeOf(block: suspend () -> Any?): String =
        try {
            // runBlocking rethrows whatever the request throws. Only ParseException is caught, so
            // any other failure still fails the test instead of becoming a code.
            runBlocking { block() }
            "ok"
        } catch (e: ParseException) {
            // errorCode carries the business code from the response, e.g. "401" once the token has
            // been deleted.
            e.errorCode
        }

    /** The signature a verifier computes from the headers, fields, path and raw body the server received. */
    private fun expectedSign(h: Map<String, List<String>>, fields: JsonObject, path: String, body: String): String {
        // A sorted map keeps keys in ascending, case-sensitive String order, which is the order
        // the signature text is built in.
        val params = sortedMapOf<String, String>()
        // Primitive fields sign as their bare text, so a string has no quotes. Objects and arrays
        // sign as their JSON text.
        fields.entrySet().forEach { params[it.key] = if (it.value.isJsonPrimitive) it.value.asString else it.value.toString() }
        // The three header values go into the same sorted map as the body fields, so a body key
        // with one of these names would be overwritten.
        params["appId"] = h["apiSign-appId"]!![0]
        params["timestamp"] = h["apiSign-timestamp"]!![0]
        params["nonce"] = h["apiSign-nonce"]!![0]
        // get(null) works because the field is static; the secret is read at run time and is never
        // written into the test.
        val secret = SignatureUtils::class.java.getDeclaredField("APP_SECRET").apply { isAccessible = true }.get(null)
        // The text is key=value pairs joined by &, then the path, the raw body and the secret with
        // no separators. When the JSON body is passed as fields, the raw body argument is empty.
        val text = params.entries.joinToString("&") { "${it.key}=${it.value}" } + path + body + secret
        // Lower-case hex SHA-256 of the text, encoded with the platform default charset.
        return MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    @Test
    fun requestsReachServerSignedWithHeadersAndJsonBody() {
        // APP.onCreate ran the task graph: InitNetWork gave RxHttp its client, InitUtils set up MMKV
        assertTrue(RxHttpPlugins.okHttpClient.interceptors.any { it is com.mb.bot.app.api.HeadInterceptor })
        // A loopback DEV_URL shows the app was started against the local test server.
        assertTrue(NetUrl.DEV_URL.startsWith("http://127.0.0.1:"))
        val phone = "13904700001"
        loginAs(phone)
        // lastBody gives the most recent JSON body the server recorded for that path.
        val login = server.lastBody("auth/login").asJsonObject
        assertEquals(phone, login["phone"].asString)
        assertEquals("APP", login["loginChannel"].asString)
        val h = server.lastHeaders("auth/login")
        assertEquals("mbbot_android", h["apiSign-appId"]!![0])
        assertEquals("android", h["app-terminal-type"]!![0])
        assertEquals("APP", h["Login-Channel"]!![0])
        assertEquals("admbgf001", h["channel"]!![0])
        assertEquals("com.mb.bot.app", h["appName"]!![0])
        // Login fields are signed as parameters with an empty raw body. An exact match means the
        // interceptor and this verifier agree on order, fields and secret.
        assertEquals(expectedSign(h, login, "/auth/login", ""), h["apiSign-sign"]!![0])
        // clientIp is an address of this machine ("404" without a network), not a broadcast address
        val ip = h["clientIp"]!![0]
        // Every address of every local interface, IPv4 and IPv6, as host-address text.
        val own = NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }.map { it.hostAddress }
        assertTrue(ip, ip == "404" || ip in own)
        // the session travels in Auth-Token; a JSON array body is signed as its raw text
        assertEquals(TokenCache.token, server.lastHeaders("user/info")["Auth-Token"]!![0])
        // A list argument is sent as a JSON array, which has no key/value fields, so it is signed
        // as raw text.
        runBlocking { UserRepository.read(arrayListOf("m1")).await() }
        val r = server.lastHeaders("userMessage/read")
        assertEquals(expectedSign(r, JsonObject(), "/userMessage/read", "[\"m1\"]"), r["apiSign-sign"]!![0])
        // A different array must give a different signature, which shows the raw body really
        // enters the hash.
        assertNotEquals(expectedSign(r, JsonObject(), "/userMessage/read", "[\"m2\"]"), r["apiSign-sign"]!![0])
    }

    @Test
    fun responseParserUnwrapsAndTurnsCodesIntoParseException() {
        val phone = "13904700002"
        loginAs(phone)
        assertEquals(phone, runBlocking { UserRepository.getUserInfo().await() }.phone)
        // A login with this code is rejected, and the rejection arrives as code "500" rather than
        // as a return value.
        assertEquals("500", codeOf { UserRepository.login(phone, "000000").await() })
        // an empty first page is "99999" unless the request asked for size 6
        assertEquals("99999", codeOf { UserRepository.getDoc("没有这个文档", 1, 20).await() })
        assertTrue(runBlocking { UserRepository.getDoc("没有这个文档", 1, 6).await() }.records.isEmpty())
        // Without a token the server answers 401, and the parser raises that as ParseException
        // too.
        TokenCache.deleteToken()
        assertEquals("401", codeOf { UserRepository.getUserInfo().await() })
    }

    @Test
    fun tokenAndUserStoredByCachesPersistInTheirFile() {
        loginAs("13904700003")
        // getToken and the token property must agree after loginAs stored the session.
        val token = TokenCache.getToken()!!
        assertEquals(token, TokenCache.token)
        assertEquals("13904700003", UserInfoCache.user!!.phone)
        assertEquals(UserInfoCache.getUser(), UserInfoCache.userInfo)
        // what a restarted app reads: the file MMKV keeps its "app" instance in
        val file = File(MMKV.initialize(APP.instance), "mmkv_app.xml")
        assertTrue(file.readText().contains(token))
        assertEquals(token, MMKV.mmkvWithID("app").decodeString("token"))
        // Nulling each property must also clear what its getter reads, so getter and property
        // share one store.
        TokenCache.token = null
        assertNull(TokenCache.getToken())
        UserInfoCache.userInfo = null
        assertNull(UserInfoCache.user)
    }

    @Test
    fun documentSavedThenListedAndSearchPages() {
        val phone = "13904700004"
        loginAs(phone)
        assertNull(server.lastSmsCode(phone))
        runBlocking {
            // updateOnline returns the saved record, and a title search must then list exactly
            // that id with the same content.
            val saved = UserRepository.updateOnline("<p>季度总结正文</p>", "季度总结").await()
            val listed = UserRepository.getDoc("季度总结").await().records
            assertEquals(listOf(saved.id), listed.map { it.id })
            assertEquals("<p>季度总结正文</p>", listed[0].content)
            // Pages of 3 with an empty keyword and no filter. Page 2 holding total − 3 records
            // means the total is between 3 and 6; e.g. a total of 5 gives 2 records on page 2.
            val page1 = UserRepository.materialSearch("", null, 1, 3).await()
            val page2 = UserRepository.materialSearch("", null, 2, 3).await()
            assertEquals(3, page1.records.size)
            assertEquals(page1.total - 3, page2.records.size)
            // No id appears on both pages, so the pages do not overlap.
            assertTrue(page1.records.none { e -> page2.records.any { it.id == e.id } })
        }
    }

    @Test
    fun generationRefusedWhenQuotaUsedUpServedAfterPaidOrder() {
        loginAs("13904700005")
        // The first three generations succeed; the fourth is refused with 100061.
        repeat(3) { assertEquals("ok", codeOf { UserRepository.generateArticle("工作总结", "安全").await() }) }
        assertEquals("100061", codeOf { UserRepository.generateArticle("工作总结", "安全").await() })
        val order = runBlocking { UserRepository.orderPay("1629023209271697428", 1).await() }.orderNumber
        // Querying the order before payment gives 500, and the quota stays used up.
        assertEquals("500", codeOf { UserRepository.queryOrder(order, 1).await() })
        assertEquals("100061", codeOf { UserRepository.generateArticle("工作总结", "安全").await() })
        // Once the server marks the order paid, the query succeeds and generation is allowed
        // again.
        assertTrue(server.markOrderPaid(order))
        assertEquals("ok", codeOf { UserRepository.queryOrder(order, 1).await() })
        assertEquals("ok", codeOf { UserRepository.generateArticle("工作总结", "安全").await() })
    }

    @Test
    fun searchViewModelHelpersReachTheirRequests() {
        loginAs("13904700006")
        // The view model posts results to LiveData asynchronously, so each call is followed by
        // waitUntil on the value it fills.
        val vm = SearchViewModel()
        vm.search("通知")
        waitUntil { vm.searchSize.value != null }
        // A keyword search sends a materialSearch with size 6 and a listAll with the keyword as
        // name.
        assertEquals(6, server.lastBody("smartWriting/materialSearch").asJsonObject["size"].asInt)
        assertEquals("通知", server.lastBody("documentInfo/listAll").asJsonObject["name"].asString)
        // Starting with true leaves pageIndex at 2. The following false call requests current 2
        // and advances pageIndex to 3.
        vm.materialSearch("", arrayListOf(), true)
        waitUntil { vm.pageIndex == 2 }
        vm.materialSearch("", arrayListOf(), false)
        waitUntil { vm.pageIndex == 3 }
        assertEquals(2, server.lastBody("smartWriting/materialSearch").asJsonObject["current"].asInt)
        vm.collectAdd("5001", "2")
        waitUntil { vm.collectAddData.value != null }
        vm.getMineCollect()
        waitUntil { vm.mineCollectSize.value != null }
        // After one collectAdd, the favourites count is 1.
        assertEquals(1, vm.mineCollectSize.value)
        vm.collectDelete("5001", "2")
        waitUntil { vm.collectDeleteData.value != null }
        // Removal sends the id wrapped in a JSON array under businessIdList.
        assertEquals("[\"5001\"]", server.lastBody("smartWriting/userFavoritesRemove").asJsonObject["businessIdList"].toString())
        val id = runBlocking { UserRepository.updateOnline("<p>x</p>", "旧名").await() }.id
        vm.docRename(id, "新名")
        waitUntil { vm.renameData.value != null }
        assertEquals(id, server.lastBody("documentInfo/rename").asJsonObject["id"].asString)
        vm.listByTagType(3, 2, 301)
        waitUntil { vm.listByTagTypeData.value != null }
        // The third argument of listByTagType is sent as parentId.
        assertEquals(301, server.lastBody("smartWriting/listByTagType").asJsonObject["parentId"].asInt)
        vm.shiwuTag()
        waitUntil { vm.shiwuTag.value != null }
        // shiwuTag also goes through listByTagType, with tagType 2.
        assertEquals(2, server.lastBody("smartWriting/listByTagType").asJsonObject["tagType"].asInt)
    }
}
