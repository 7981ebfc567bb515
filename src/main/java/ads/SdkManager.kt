/*
 * Keeps the activity's application context between attach and release, and answers null before
 * attach and after release.
 */
package ads

import android.app.Activity
import android.content.Context

/**
 * Holds the context the ad SDKs run in while an activity is attached.
 */
object SdkManager {
    private var context: Context? = null

    fun attach(activity: Activity) {
        context = activity.applicationContext
    }

    fun release() {
        context = null
    }

    fun getContext() = context
}
