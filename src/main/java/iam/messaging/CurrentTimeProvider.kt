/*
 * Callable object that returns a fresh Date for the current moment on each call.
 */
package iam.messaging

import java.util.Date

object CurrentTimeProvider : () -> Date {
  override fun invoke() = Date()
}
