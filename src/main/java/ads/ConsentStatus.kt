/*
 * Fixed Int codes that Dart receives for the consent dialog state.
 */
package ads

/**
 * Whether the consent dialog applies, as the Int that a Flutter Result can carry.
 */
object ConsentStatus {
    const val unknown = 0
    const val required = 1
    const val notRequired = 2
}
