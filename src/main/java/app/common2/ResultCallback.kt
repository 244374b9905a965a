package app.common2

/**
 * Receives the callback that gets the single finished result.
 */
interface ResultCallback {
  fun onResult(result: (Result<Unit>) -> Unit)
}
