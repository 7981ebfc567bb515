// Stand-in for the Flutter engine's messenger (the engine is the host and is not served here).
// It does the host's part only: hands a call to the handler set under a channel name, and lets
// the host see each method that the plugin invokes back.
package io.flutter.plugin.common

class BinaryMessenger {
    private val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    /** The host's view of each method invoked back on a channel: channel, method, arguments. */
    var onInvoke: (channel: String, method: String, arguments: Any?) -> Unit = { _, _, _ -> }

    /** A null handler removes the one set under that channel name. */
    fun setMethodCallHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /** Hands a call from the Dart side to the channel's handler; false when none is set. */
    fun send(channel: String, call: MethodCall, result: MethodChannel.Result): Boolean {
        // Hands the call over unencoded; Flutter's messenger carries encoded bytes between Dart
        // and the platform.
        val handler = handlers[channel] ?: return false
        handler.onMethodCall(call, result)
        return true
    }

    internal fun invoked(channel: String, method: String, arguments: Any?) = onInvoke(channel, method, arguments)
}
