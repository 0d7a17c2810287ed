/*
 * Checks the coroutine retrofit builder. Each request runs a suspend call and reports through
 * onSuccessData, onFailed and onComplete, while app-wide cases go to LogTracker's listener
 * instead. The test listener maps each LogListener callback to a tagged event; it is set after a
 * reset before each test and removed after it. events, failure and networkError are written by the
 * callbacks and read only after runBlocking has joined the returned job, so every callback has run
 * by the time of the asserts.
 */
package com.base.hs.net.base

import app.log.LogListener
import app.log.LogTracker
import com.base.hs.net.HSThrowable
import com.lib.app.core.R
import com.lib.app.core.tool.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ConnectException

/** How the coroutine request helper hands a server answer or an exception to a screen's callbacks. */
@RunWith(RobolectricTestRunner::class)
class KtRetrofitTest {

    private val events = mutableListOf<String>()
    private var failure: HSThrowable? = null
    private var networkError: Boolean? = null

    @Before
    fun listenForAppWideAlerts() {
        LogTracker.reset()
        LogTracker.setListener(object : LogListener {
            override fun onStart() { events += "loginExpired" }
            override fun onMessage(msg: String?) { events += "home:$msg" }
            override fun onEvent(category: String?, action: String?, msg: String?) { events += "update:$action" }
            override fun onLevelChanged(levels: Int) { events += "switch:$levels" }
            override fun onSizeChanged(size: Int) { events += "expired:$size" }
        })
    }

    @After
    fun clearListener() {
        LogTracker.setListener(null)
        LogTracker.reset()
    }

    /**
     * An extension on CoroutineScope, so that retrofit launches in runBlocking's scope and returns
     * a Job the tests join; requestKey is passed through for the replacement test.
     */
    private fun CoroutineScope.request(requestKey: String? = null, call: suspend () -> BaseResp<String>) =
        retrofit<String>(requestKey = requestKey) {
            api(call)
            onSuccessData { events += "success:$it" }
            onFailed { e, isNetWorkError -> failure = e; networkError = isNetWorkError; events += "failed" }
            onComplete { events += "complete" }
        }

    private fun answer(success: Boolean, errorCode: Int = 0, errMsg: String? = null, redirectUrl: String? = null) =
        BaseResp<String>().apply {
            setSuccess(success)
            setErrorCode(errorCode)
            setErrMsg(errMsg)
            setRedirectUrl(redirectUrl)
            // A refusal carries no result data, so only a success has R to hand on.
            setResultData(if (success) "R" else null)
        }

    @Test
    fun successHandsTheDataOnAndCompletes() {
        runBlocking { request { answer(true) }.join() }
        assertEquals(listOf("success:R", "complete"), events)
    }

    @Test
    fun aRefusalReachesOnFailedWithTheServersCodeAndMessage() {
        runBlocking { request { answer(false, 1, "用户名或密码错误") }.join() }
        assertEquals(listOf("failed", "complete"), events)
        assertEquals(1, failure!!.errorCode)
        assertEquals("用户名或密码错误", failure!!.message)
        assertEquals(false, networkError)
    }

    @Test
    fun anExpiredLoginOpensTheLoginExpiredAlertOnceInsteadOfOnFailed() {
        runBlocking {
            request { answer(false, ApiRespCode.LogonExpiration, "登录已过期") }.join()
            request { answer(false, ApiRespCode.LogonExpiration, "登录已过期") }.join()
        }
        // Two expired answers give a single loginExpired event but two completes: onComplete runs
        // for each request, and onFailed runs for neither.
        assertEquals(listOf("loginExpired", "complete", "complete"), events)
        assertNull(failure)
    }

    @Test
    fun anExpiredBookingRaisesTheWarningForItsBusiness() {
        runBlocking { request { answer(false, ApiRespCode.HotelExpiration, "价格已变动") }.join() }
        // HotelExpiration reaches onSizeChanged with 503 and completes without reaching onFailed.
        assertEquals(listOf("expired:503", "complete"), events)
    }

    @Test
    fun aForcedUpdateOpensTheUpdateOnlyWithADownloadAddress() {
        runBlocking {
            request { answer(false, ApiRespCode.UpdateMandatory, "请更新", "https://example.invalid/app.apk") }.join()
            request { answer(false, ApiRespCode.UpdateMandatory, "请更新") }.join()
        }
        // With a redirect address, the update alert receives it as its action argument. Without
        // one, the answer falls through to onFailed and keeps the UpdateMandatory code.
        assertEquals(listOf("update:https://example.invalid/app.apk", "complete", "failed", "complete"), events)
        assertEquals(ApiRespCode.UpdateMandatory, failure!!.errorCode)
    }

    @Test
    fun aChangedCurrencyIsStoredAndTheAnswerIsDropped() {
        AppPreferences.setCurrency(0, "CNY", "￥")
        // The answer is a success, but its currencyInfo differs from the stored CNY setting. The
        // new type and symbol are stored and one back-home message is sent, instead of the data
        // being handed on.
        val changed = answer(true).apply {
            currencyInfo = CurrencyInfo().apply { currencyType = 2; currencyCode = "USD"; currencySymbol = "$" }
        }
        runBlocking { request { changed }.join() }

        assertEquals(2, AppPreferences.currencyInt)
        assertEquals("$", AppPreferences.currencySymbol)
        assertEquals(1, events.count { it.startsWith("home:") })
        assertFalse(events.any { it.startsWith("success") || it == "failed" })
    }

    @Test
    fun aRefusedConnectionIsReportedAsANetworkError() {
        // A ConnectException thrown by the call is reported with networkError true and the
        // connection-failed text as the message.
        runBlocking { request { throw ConnectException("refused") }.join() }
        assertEquals(true, networkError)
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.NetworkRequestConnectionFailed),
            failure!!.message
        )
    }

    @Test
    fun aKeyedRequestReplacedByANewerOneEndsSilently() {
        runBlocking {
            // The older request suspends forever; yield lets it start before the newer request
            // with the same key replaces it.
            val older = request("hotelList") { awaitCancellation() }
            yield()
            val newer = request("hotelList") { answer(true) }
            older.join()
            newer.join()
        }
        // The replaced request still completes but records neither success nor failure; after
        // that, the newer request succeeds and completes.
        assertEquals(listOf("complete", "success:R", "complete"), events)
        assertNull(failure)
    }
}
