/*
 * Starts ApiStubServer once for the class and sets the stub's base URL as the API host property
 * before any test runs. Each test calls real NetHelper service interfaces inside runBlocking and
 * checks the success flag and payload. The sign-in test assumes no token is stored when it begins.
 */
package com.base.app.core.api

import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.ApiRespCode
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.CryptoUtils
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.ApiStubServer

/** NetHelper's services reach their paths on the API host, carrying the stored token. */
@RunWith(RobolectricTestRunner::class)
class NetHelperTest {

    @Test
    fun signedInServicesAnswerOnlyWithTheTokenOfASignIn() = runBlocking {
        val net = NetHelper.instance
        val signedOut = net.apiKt().getPermissions()
        assertFalse(signedOut.isSuccess)
        assertEquals(ApiRespCode.LogonExpiration, signedOut.errorCode)

        // The password is sent as its SHA-1 hex digest, not as plain text.
        val body = TravelUtils.mapToJsonRequestBody(mapOf("UserName" to "demo", "Password" to CryptoUtils.sha1Hex("Demo@1234")))
        val login = net.apiCore().loginCheck(body)
        assertTrue(login.errMsg, login.isSuccess)
        // The second getPermissions call depends on this stored token. The first call, made before
        // sign-in, is refused with LogonExpiration.
        AppPreferences.setUserToken(login.resultData.responseData)

        val permissions = net.apiKt().getPermissions()
        assertTrue(permissions.errMsg, permissions.isSuccess)
        assertTrue(permissions.resultData != null)
    }

    @Test
    fun theCityServicesReachTheirLists() = runBlocking {
        val flightCities = NetHelper.instance.apiCity().getFlightCityListNew()
        assertTrue(flightCities.errMsg, flightCities.isSuccess)
        assertTrue(flightCities.resultData.isNotEmpty())

        val hotelCities = NetHelper.instance.apiHotel().getHotleCityList()
        assertTrue(hotelCities.errMsg, hotelCities.isSuccess)
        assertTrue(hotelCities.resultData.isNotEmpty())
    }

    companion object {
        private lateinit var server: ApiStubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApiStubServer.start()
            // trimEnd removes every trailing slash, so the host property holds the base URL
            // without one.
            System.setProperty("melvelin.api.host", server.baseUrl().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Clearing the property after the class keeps later test classes from seeing the
            // stub's address.
            System.clearProperty("melvelin.api.host")
        }
    }
}
