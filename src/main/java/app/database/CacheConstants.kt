/*
 * Holds a shared one-day duration in milliseconds (86,400,000).
 */
package app.database

import java.util.concurrent.TimeUnit

object CacheConstants {
  val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
}
