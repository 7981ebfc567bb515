/*
 * Feeds three events to an AnalyticsQueue and waits for its delivery callback, printing each batch
 * it delivers. The endpoint comes from a system property and is written into the app's manifest
 * meta-data, where EventSender reads it on every send. Sending starts blocked, so the example
 * unblocks it, asks for an immediate send, and then waits up to ten seconds on a latch that the
 * callback counts down.
 */
package examples

import analytics.AnalyticsQueue
import android.os.Bundle
import events.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Joins AnalyticsQueue as its caller does, with a context whose meta-data analytics_endpoint is
 * the system property analytics.endpoint (the stand-in server on this machine, see README).
 * Run: mvn -q test -Dtest=AnalyticsExample -Dsurefire.failIfNoSpecifiedTests=false -Danalytics.endpoint=URL
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsExample {
    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val metaData = Bundle().apply { putString("analytics_endpoint", System.getProperty("analytics.endpoint")) }
        // This must happen before any send. If the property is missing, null is stored, getString
        // answers null and every send fails.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData = metaData

        val sent = CountDownLatch(1)
        // Unconfined runs the queue's coroutines on the calling thread until their first
        // suspension. The third argument, false, is sendImmediately.
        val queue = AnalyticsQueue(CoroutineScope(Dispatchers.Unconfined), context, false) {
            println("sent: $it")
            sent.countDown()
        }
        listOf(
            AnalyticsEvent("app_open"),
            AnalyticsEvent("ad_shown", mapOf("format" to "interstitial", "placement" to "level_end")),
            AnalyticsEvent("reward_granted", mapOf("amount" to 1))
        ).forEach(queue::enqueue)
        // Sending starts blocked; the send loop takes the events into its batch meanwhile.
        Thread.sleep(500)
        queue.setBlockingSend(false)
        // Prints true when this call started a send; a second trigger while one is still pending
        // would print false.
        println("triggered: ${queue.triggerImmediateSend()}")
        // Prints false when no batch reached the callback within ten seconds.
        println("delivered: ${sent.await(10, TimeUnit.SECONDS)}")
    }
}
