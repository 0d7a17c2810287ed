package com.module.unit.melvelin

import com.google.gson.JsonObject
import com.module.app.launch.business.login.LoginJobs
import com.lib.app.core.tool.AppPreferences
import org.junit.Assert.assertTrue
import stub.server.ApiStubServer

/**
 * For order pages whose booking or refund job is not in the build: the signed-in user's request to the API
 * stand-in, as that job would send it, so that the order it makes is there for the page under test.
 */
object StandInOrders {

    fun request(server: ApiStubServer, path: String, vararg fields: Pair<String, String>) {
        val body = JsonObject().apply { fields.forEach { addProperty(it.first, it.second) } }
        val answer = LoginJobs.post(server, path, body, AppPreferences.getUserToken())
        assertTrue("$path: $answer", answer.get("IsSuccess").asBoolean)
    }
}
