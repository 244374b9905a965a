/*
 * Holds an Application instance in a single read-only property.
 */
package app.common2

import android.app.Application

class ContextHolder(
    val context: Application
)
