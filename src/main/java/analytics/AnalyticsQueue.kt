/*
 * Buffers analytics events in a channel and drains them on an IO coroutine that groups them into
 * batches and uploads them through EventSender. enqueue, setBlockingSend and triggerImmediateSend
 * wake the loop through a shared ConditionVariable. A batch is uploaded when sending is unblocked,
 * the batch is non-empty, and one of these holds: a trigger is pending, sendImmediately is set, it
 * holds 30 events, or 30 seconds have passed since the last flush.
 */
package analytics

import android.content.Context
import android.os.ConditionVariable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import events.AnalyticsEvent
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class AnalyticsQueue(private val scope: CoroutineScope,
                     private val context: Context,
                     private val sendImmediately: Boolean,
                     private val sendSuccessCallback: (events: List<AnalyticsEvent>) -> Unit
) {
    companion object {
        private val MAX_BATCH_SIZE = 30
        private val SEND_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30)
        private val RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(30)
    }

    private val queue = Channel<AnalyticsEvent>(Channel.BUFFERED)
    private val sendSignal = ConditionVariable()
    private val sendTriggered = AtomicBoolean(false)
    private val sender: EventSender by lazy { EventSender(context) }
    /**
     * Starts true, so nothing is uploaded until setBlockingSend(false) is called.
     */
    private val blockingSend: AtomicBoolean = AtomicBoolean(true)

    init {
        // The loop starts during construction, so it runs from the moment the object exists.
        startSendLoop()
    }

    fun enqueue(entity: AnalyticsEvent)  {
        scope.launch {
            Timber.tag("AnalyticsQueue").d("Enqueue " + entity)
            queue.send(entity)
            sendSignal.open()
        }
    }

    /**
     * Signify the following data must be queued without being sent to server. Once unblocked, the send loop
     * is woken up so queued data can be sent.
     * @param isBlocking Whether server sending should be stalled or not.
     */
    fun setBlockingSend(isBlocking: Boolean) {
        blockingSend.set(isBlocking)
        Timber.tag("AnalyticsQueue").d("setBlockingSend isBlocking:%s", isBlocking)
        if (!isBlocking) {
            sendSignal.open()
        }
    }

    fun startSendLoop(): Job = scope.launch(Dispatchers.IO) {
        val batch = mutableListOf<AnalyticsEvent>()
        var lastFlushTime = System.currentTimeMillis()
        while (true) {
            // Takes at most one event per pass, so a batch grows by one per iteration; an empty
            // result falls through to the send check.
            val result = queue.tryReceive()
            if (result.isClosed) return@launch

            result.getOrNull()?.let {
                batch.add(it)
            }
            val currentTime = System.currentTimeMillis()
            //Check if we should send the batch to server.
            if (!blockingSend.get() && batch.isNotEmpty() && (sendTriggered.compareAndSet(true, false)
                            || sendImmediately
                            || batch.size >= MAX_BATCH_SIZE
                            || currentTime - lastFlushTime >= SEND_INTERVAL_MS)) {
                // Retries with no limit; meanwhile new events stay in the channel.
                var sent = sender.send(batch)
                while(!sent) {
                    Timber.w("Failed to send analytics data to server, will retry after %s ms.", RETRY_DELAY_MS)
                    delay(RETRY_DELAY_MS)
                    sent = sender.send(batch)
                }
                // A copy is passed because batch is cleared right after.
                sendSuccessCallback.invoke(ArrayList(batch))
                batch.clear()
                // Uses the time read before the upload, so retry delays count toward the next
                // 30-second interval.
                lastFlushTime = currentTime
            }

            if (queue.isEmpty) {
                // Waits at most 5 seconds, so the interval check still runs without new events.
                sendSignal.block(TimeUnit.SECONDS.toMillis(5L))
                // Re-arm the signal so the next wait actually blocks.
                sendSignal.close()
            }
        }
    }

    fun triggerImmediateSend() : Boolean {
        //Do not trigger if it was previously triggered.
        if (sendTriggered.compareAndSet(false, true)) {
            Timber.tag("AnalyticsQueue").d("trigger immediately send")
            sendSignal.open()
            return true
        } else {
            return false
        }
    }
}
