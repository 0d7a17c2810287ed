/*
 * Checks how HttpObserver sorts an answer passed to onNext. Login expiry and the expiration codes
 * go to the SkipHandle set for the app, other refusals reach onFailure, and a success goes to
 * onSuccess. Recorder is an inner class, so every observer appends to the one events list, which
 * each test reads in order at its end. The handle is a static setting, so it is cleared after each
 * test.
 */
package com.base.hs.net.base

import com.base.hs.net.HSThrowable
import com.lib.app.core.R
import com.lib.app.core.provider.ISkipHandle
import com.lib.app.core.provider.SkipHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How the RxJava observer of the older screens sorts a server answer into success, failure and app-wide alerts. */
@RunWith(RobolectricTestRunner::class)
class HttpObserverTest {

    private val events = mutableListOf<String>()

    /**
     * failInSuccess makes onSuccess throw, which shows what the observer does when a screen's
     * success handling fails.
     */
    private inner class Recorder(private val failInSuccess: Boolean = false) : HttpObserver<String>() {
        override fun onSuccess(data: BaseResp<String>) {
            if (failInSuccess) throw IllegalStateException("bad data")
            events += "success:${data.resultData}"
        }

        override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
            // The base onFailure still runs before the event is recorded, so its own handling is
            // kept in these tests.
            super.onFailure(e, isNetWorkError)
            events += "failed:${e.errorCode}:${e.message}:$isNetWorkError"
        }
    }

    private fun answer(success: Boolean, errorCode: Int = 0, errMsg: String? = null) = BaseResp<String>().apply {
        setSuccess(success)
        setErrorCode(errorCode)
        setErrMsg(errMsg)
        setResultData("R")
    }

    @After
    fun clearHandle() = SkipHandle.setHandle(null)

    @Test
    fun anExpiredLoginGoesToTheLoginExpiredScreenAndOtherRefusalsToTheScreen() {
        SkipHandle.setHandle(object : ISkipHandle {
            override fun toLoginExpired() { events += "loginExpired" }
            override fun toUpdate(number: String?, url: String?, msg: String?) { events += "update" }
            override fun toAlertWarn(businessType: Int) { events += "expired:$businessType" }
            override fun toAlertHome(message: String?) { events += "home" }
            override fun toAlertSwitchLogin(loginType: Int) { events += "switch:$loginType" }
            override fun updateNet(url: String, time: Long) {}
        })

        // Three answers in order. The login expiry code reaches only toLoginExpired, the train
        // expiration code reaches toAlertWarn with 1004, and code 1 reaches onFailure with its
        // message and no network error.
        Recorder().onNext(answer(false, ApiRespCode.LogonExpiration, "登录已过期"))
        Recorder().onNext(answer(false, ApiRespCode.TrainExpiration, "车次已变动"))
        Recorder().onNext(answer(false, 1, "库存不足"))

        assertEquals(listOf("loginExpired", "expired:1004", "failed:1:库存不足:false"), events)
    }

    @Test
    fun aSuccessThatTheScreenCannotHandleIsReportedAsAFailedRequest() {
        // The exception thrown in onSuccess becomes a failure with code 0 and the generic
        // request-failed text, not the thrown message.
        Recorder(failInSuccess = true).onNext(answer(true))

        val failed = RuntimeEnvironment.getApplication().getString(R.string.NetworkRequestFailed)
        assertEquals(listOf("failed:0:$failed:false"), events)
    }
}
