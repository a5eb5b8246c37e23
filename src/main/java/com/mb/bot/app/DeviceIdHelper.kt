/*
 * Fetches the OAID, VAID and AAID device identifiers through MdidSdkHelper and hands them to an
 * AppIdsUpdater as a DeviceIdBean. Construction checks the CPU ABI and loads the native library
 * only on non-x86 devices, which sets isArchSupport. getDeviceIds then sets up the certificate
 * from an asset PEM, sets a timeout and starts the SDK with this object as the listener. onSupport
 * builds the bean, either when the SDK calls back or directly on the failure codes. isArchSupport
 * gates every read from the supplier, and the two nanosecond fields feed timeConsume.
 */
package com.mb.bot.app

import android.content.Context
import android.util.Log

import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import com.mb.bot.app.data.response.DeviceIdBean

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * lib is the native library name given to System.loadLibrary, and it is loaded only when the ABI
 * is not x86.
 */
class DeviceIdHelper(private val appIdsUpdater: AppIdsUpdater, lib: String) : IIdentifierListener {

    companion object {
        const val TAG = "DeviceIdHelper"
        const val ASSET_FILE_NAME_CERT = "com.mb.bot.app.cert.pem"
        const val HELPER_VERSION_CODE = 20230516
    }

    /**
     * Stays false until InitCert succeeds, so each getDeviceIds call retries the certificate setup
     * until then.
     */
    private var isCertInit = false
    /**
     * Passed to InitSdk, so it must be set before getDeviceIds to take effect.
     */
    var isSDKLogOn = true
    var isArchSupport = false
        private set
    var startTimeNanos: Long = 0
    var endTimeNanos: Long = 0

    init {
        loadLibrary(lib)
        // The version check runs only when the native library was loaded, and a mismatch is only
        // logged.
        if (isArchSupport && MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
            Log.w(TAG, "SDK version not match.")
        }
    }

    fun getDeviceIds(cxt: Context) {
        // Requests all three identifiers.
        getDeviceIds(cxt, true, true, true)
        endTimeNanos = System.nanoTime()
    }

    fun getDeviceIds(
        cxt: Context,
        isGetOAID: Boolean,
        isGetVAID: Boolean,
        isGetAAID: Boolean
    ) {

        if (!isCertInit) {
            try {
                // The timer starts only on a certificate attempt, so once the cert is set up,
                // later calls keep the old start time.
                startTimeNanos = System.nanoTime()
                isCertInit = MdidSdkHelper.InitCert(
                    cxt,
                    loadPemFromAssetFile(
                        cxt,
                        ASSET_FILE_NAME_CERT
                    )
                )
            } catch (e: Error) {
                e.printStackTrace()
            }
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed")
            }
        }
        //全局超时时间，单位ms
        try {
            MdidSdkHelper.setGlobalTimeout(5000)
        } catch (e: Error) {
            e.printStackTrace()
        }
        // Stays 0 if InitSdk throws, which lands in the else branch as "unknown code: 0".
        var errCode = 0

        try {
            errCode = MdidSdkHelper.InitSdk(
                cxt, isSDKLogOn, isGetOAID, isGetVAID, isGetAAID, this
            )
        } catch (e: Error) {
            e.printStackTrace()
        } finally {
            Log.d(TAG, "Time Consume:${timeConsume}")
        }

        // For the failure codes, onSupport is called at once with a new supplier, so the updater
        // still gets a bean. For the async and sync-ok codes nothing is delivered here, and ids
        // arrive only if the SDK calls this listener.
        val supplier = IdSupplierImpl()

        when (errCode) {
            1008614 -> {
                Log.i(TAG, "result delay (async)")
            }
            1008615 -> {
                Log.w(TAG, "sdk call error")
                onSupport(supplier)
            }
            1008611 -> {
                Log.w(TAG, "manufacturer not supported")
                onSupport(supplier)
            }
            1008612 -> {
                Log.w(TAG, "device not supported")
                onSupport(supplier)
            }
            1008613 -> {
                Log.w(TAG, "failed to load config file")
                onSupport(supplier)
            }
            1008616 -> {
                Log.w(TAG, "cert not init or check not pass")
                onSupport(supplier)
            }
            1008610 -> {
                Log.i(TAG, "result ok (sync)")
            }
            else -> {
                Log.w(TAG, "getDeviceIds: unknown code: $errCode")
            }
        }
    }

    override fun onSupport(supplier: IdSupplier?) {
        if (supplier == null) {
            Log.w(TAG, "onSupport: supplier is null")
            return
        }
        var support = false
        var limit = false
        var oaid: String? = null
        var vaid: String? = null
        var aaid: String? = null
        // When the library was not loaded, no supplier values are read: support and limit stay
        // false and every id stays null.
        if (isArchSupport) {
            support = supplier.isSupported
            limit = supplier.isLimited
            oaid = supplier.oaid
            vaid = supplier.vaid
            aaid = supplier.aaid
        }

        val result = "\n" +
                "             support: ${if (support) "true" else "false"}\n" +
                "             limit: ${if (limit) "true" else "false"}\n" +
                "             Is arch Support: ${if (isArchSupport) "true" else "false"}\n" +
                "             OAID: $oaid\n" +
                "             VAID: $vaid\n" +
                "             AAID: $aaid\n" +
                "             \n" +
                "             "
        Log.d(TAG, "onSupport: ids: \n" + result.trimIndent())
        // Null or empty ids become "", so the bean never holds null strings.
        val deviceIdBean = DeviceIdBean(
            support,
            limit,
            isArchSupport,
            if (oaid.isNullOrEmpty()) {
                ""
            } else {
                oaid
            },
            if (vaid.isNullOrEmpty()) {
                ""
            } else {
                vaid
            },
            if (aaid.isNullOrEmpty()) {
                ""
            } else {
                aaid
            },
        )
        appIdsUpdater.onIdsValid(deviceIdBean)
        endTimeNanos = System.nanoTime()
    }

    fun loadPemFromAssetFile(context: Context, assetFileName: String?): String {
        return try {
            // A null name throws NullPointerException, which the IOException catch does not
            // handle.
            val `is` = context.assets.open(assetFileName!!)
            val bufferedReader = BufferedReader(InputStreamReader(`is`))
            val stringBuilder = StringBuilder()
            var line: String?
            bufferedReader.use { reader ->
                while (reader.readLine().also { line = it } != null) {
                    // Every line, the last one included, gets a trailing newline: lines "A" and
                    // "B" give "A\nB\n".
                    stringBuilder.append(line).append('\n')
                }
            }
            stringBuilder.toString()
        } catch (e: IOException) {
            Log.e(TAG, "loadPemFromAssetFile failed")
            ""
        }
    }

    /**
     * Nanoseconds from startTimeNanos to endTimeNanos, read as both stand at call time.
     */
    val timeConsume: Long
        get() = endTimeNanos - startTimeNanos

    fun loadLibrary(lib: String?): String {
        var handset = ""
        return try {
            // SystemProperties is reached by reflection, and get(key, default) returns "" here if
            // the ABI property is unset.
            val clazz = Class.forName("android.os.SystemProperties")
            val get = clazz.getMethod(
                "get", String::class.java, String::class.java
            )
            val systemPropertyValue =
                get.invoke(clazz, "ro.product.cpu.abi", "")
            if (systemPropertyValue != null) {
                handset = systemPropertyValue.toString()
            }
            // Any ABI containing "x86", such as "x86_64", skips the native library, while
            // "arm64-v8a" loads it.
            if (handset.contains("x86")) {
                isArchSupport = false
            } else {
                isArchSupport = true
                System.loadLibrary(lib!!)
            }
            if (!isArchSupport) "Arch: x86\n" else "Arch: Not x86"
        } catch (ex: Throwable) {
            if (!isArchSupport) "Arch: x86\n" else "Arch: Not x86"
        }
    }

    /**
     * Receives the finished DeviceIdBean from onSupport.
     */
    interface AppIdsUpdater {
        fun onIdsValid(ids: DeviceIdBean)
    }

}
