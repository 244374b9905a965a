package util

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/** This instant as a local date and time in the device's time zone. */
fun Date.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(toInstant(), ZoneId.systemDefault())
