/*
 * Pairs an Application with the GoogleApiAvailability singleton, fetched once when the holder is
 * constructed.
 */
package app.common2

import android.app.Application
import com.google.android.gms.common.GoogleApiAvailability

class ContextInstanceHolder(context: Application) {
    val context : Application = context
    val instance : GoogleApiAvailability = GoogleApiAvailability.getInstance()
}
