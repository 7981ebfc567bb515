// Stand-in for the Flutter engine's activity interfaces (the engine is the host and is not served here).
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity

interface ActivityAware {
    fun onAttachedToActivity(binding: ActivityPluginBinding)
    fun onDetachedFromActivityForConfigChanges()
    fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding)
    fun onDetachedFromActivity()
}

/**
 * Gives only the activity, unlike Flutter's binding.
 */
class ActivityPluginBinding(val activity: Activity)
