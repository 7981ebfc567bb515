package ads

/**
 * An ad's state. Its ordinal is the code that Dart gets from getStateCode().
 */
enum class AdState { notLoaded, loading, loaded, failed }
