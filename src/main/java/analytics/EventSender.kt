/*
 * Posts a batch of events to an endpoint read from the host app's manifest meta-data on every
 * send, so a changed endpoint applies to the next batch. It builds the whole JSON body in memory
 * and writes it in one request. Success depends only on the HTTP status.
 */
package analytics

import android.content.Context
import android.content.pm.PackageManager
import events.AnalyticsEvent
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends a batch of events to the analytics server that the host app's manifest names in its
 * meta-data "analytics_endpoint".
 */
class EventSender(private val context: Context) {

    /**
     * POSTs the batch as a JSON array of {"name", "params"} objects. True only when the server
     * answered 2xx; false with no endpoint set, an unreachable server or any other answer.
     */
    fun send(events: List<AnalyticsEvent>): Boolean {
        // Read on every call. A missing meta-data bundle or key returns false before any
        // connection opens.
        val endpoint = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("analytics_endpoint") ?: return false
        // params become a nested object, so a batch holding one app_open event reads
        // [{"name":"app_open","params":{}}].
        val body = JSONArray(events.map { JSONObject().put("name", it.name).put("params", JSONObject(it.params)) })
        return try {
            val connection = URL(endpoint).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // toByteArray encodes the body as UTF-8 by default.
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                // Reading the code completes the exchange. 204 counts as success, while 301 and
                // 503 do not.
                connection.responseCode in 200..299
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            false
        }
    }
}
