// Stand-in for the Flutter engine's MethodCall (the engine is the host and is not served here).
package io.flutter.plugin.common

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {

    /** Reads a key of map arguments; null when there are no arguments or no such key. */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as Map<*, *>?)?.get(key) as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> arguments(): T? = arguments as T?
}
