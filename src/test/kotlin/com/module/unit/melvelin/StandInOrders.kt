package com.module.unit.melvelin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lib.app.core.tool.AppPreferences
import org.junit.Assert.assertTrue
import stub.server.ApiStubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * For order pages whose booking or refund job is not in the build: the signed-in user's request to the API
 * stand-in, as that job would send it, so that the order it makes is there for the page under test.
 */
object StandInOrders {

    fun request(server: ApiStubServer, path: String, vararg fields: Pair<String, String>) {
        val http = URL(server.baseUrl() + "api/" + path).openConnection() as HttpURLConnection
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.setRequestProperty("Token", AppPreferences.getUserToken())
        val body = JsonObject().apply { fields.forEach { addProperty(it.first, it.second) } }
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        val answer = http.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
        assertTrue("$path: $answer", answer.get("IsSuccess").asBoolean)
    }
}
