package events

/**
 * One analytics event: its name and its parameters.
 */
data class AnalyticsEvent(val name: String, val params: Map<String, Any?> = emptyMap())
