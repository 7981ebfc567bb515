/*
 * Tests AnalyticsQueue and EventSender against a MockWebServer whose URL goes into the app's
 * meta-data before each test. Each queue runs on Dispatchers.Unconfined and puts every delivered
 * batch into a blocking queue. Tests therefore wait, with timeouts, both for the server to record
 * a request and for the callback. Responses are enqueued before sending is unblocked, because
 * MockWebServer answers requests in the order its responses were queued.
 */
package analytics

import android.content.Context
import android.os.Bundle
import events.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

/** Joins AnalyticsQueue as its caller does, against a local analytics server. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsQueueTest {
    private val server = MockWebServer()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Each delivery callback puts its batch here, and poll with a timeout waits for it.
     */
    private val delivered = LinkedBlockingQueue<List<AnalyticsEvent>>()
    private val events = listOf(
        AnalyticsEvent("app_open"), AnalyticsEvent("ad_shown", mapOf("format" to "banner")), AnalyticsEvent("app_close")
    )

    @Before
    fun start() {
        server.start()
        setEndpoint(server.url("/events").toString())
    }

    @After
    fun stop() = server.shutdown()

    private fun setEndpoint(endpoint: String?) {
        val metaData = Bundle().apply { putString("analytics_endpoint", endpoint) }
        // EventSender reads this on every send, so a change here affects the next send. A null
        // endpoint makes getString answer null.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData = metaData
    }

    /**
     * sendImmediately is passed through as given. With either value, sending starts blocked until
     * setBlockingSend(false).
     */
    private fun queue(sendImmediately: Boolean) =
        AnalyticsQueue(CoroutineScope(Dispatchers.Unconfined), context, sendImmediately) { delivered.put(it) }

    /**
     * Decodes the POSTed JSON array and keeps its names in order.
     */
    private fun names(request: RecordedRequest?): List<String> {
        val batch = JSONArray(request!!.body.readUtf8())
        return (0 until batch.length()).map { batch.getJSONObject(it).getString("name") }
    }

    @Test
    fun batchWaitsWhileBlockedThenArrivesWholeInOrderAndReachesTheCallback() {
        server.enqueue(MockResponse())
        val queue = queue(sendImmediately = true)
        events.forEach(queue::enqueue)
        // No request arrives within a second while sending is blocked, even with sendImmediately
        // true.
        assertNull(server.takeRequest(1, SECONDS))

        queue.setBlockingSend(false)
        // Unblocking posts all three events in one request, in enqueue order, and the callback
        // gets the same list.
        assertEquals(events.map { it.name }, names(server.takeRequest(5, SECONDS)))
        assertEquals(events, delivered.poll(5, SECONDS))
    }

    @Test
    fun triggerSendsAtOnceAndASecondPendingTriggerAnswersFalse() {
        server.enqueue(MockResponse())
        val queue = queue(sendImmediately = false)
        queue.enqueue(events[0])
        // The first trigger answers true and a second one while it is pending answers false. Once
        // the batch is delivered, a trigger answers true again.
        assertTrue(queue.triggerImmediateSend())
        assertFalse(queue.triggerImmediateSend())

        queue.setBlockingSend(false)
        assertEquals(listOf(events[0].name), names(server.takeRequest(5, SECONDS)))
        assertEquals(listOf(events[0]), delivered.poll(5, SECONDS))
        assertTrue(queue.triggerImmediateSend())
    }

    @Test
    fun refusedBatchIsSentAgainUntilTheServerTakesIt() {
        // A 503 answer followed by a 200. The first attempt is refused and nothing is delivered;
        // the same one-event batch is posted again within 40 seconds and delivered then.
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse())
        val queue = queue(sendImmediately = true)
        queue.enqueue(events[1])
        queue.setBlockingSend(false)

        assertEquals(listOf(events[1].name), names(server.takeRequest(5, SECONDS)))
        assertNull(delivered.poll(1, SECONDS))
        assertEquals(listOf(events[1].name), names(server.takeRequest(40, SECONDS)))
        assertEquals(listOf(events[1]), delivered.poll(5, SECONDS))
    }

    @Test
    fun senderAnswersFalseWithoutEndpointUnreachableServerOrNon2xx() {
        val sender = EventSender(context)
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 answer gives false.
        assertFalse(sender.send(events))

        setEndpoint(null)
        assertFalse(sender.send(events))
        // With no endpoint the sender returns before connecting, so the server still counts only
        // the earlier request.
        assertEquals(1, server.requestCount)

        val closed = server.url("/events").toString()
        // A shut-down server refuses the connection, which ends in an IOException and false.
        server.shutdown()
        setEndpoint(closed)
        assertFalse(sender.send(events))
    }
}
